/*
 * Stand-in for the Honeywell SwiftDecoder camera decoder (com.honeywell.barcode.HSMDecoder). Its
 * settings are kept, but it decodes nothing: the decoder only works behind a licence activation,
 * which the stand-in ActivationManager always refuses, so no result ever reaches the listeners.
 */
package com.honeywell.barcode;

import android.content.Context;

import com.honeywell.plugins.decode.DecodeResultListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HSMDecoder {
    private static HSMDecoder instance;
    private final List<DecodeResultListener> listeners = new ArrayList<>();
    private final Set<Integer> symbologies = new HashSet<>();
    private boolean aimer = true;
    private boolean sound = true;
    private String overlayText = "";
    private int overlayTextColor;
    private ActiveCamera activeCamera = ActiveCamera.REAR_FACING;

    public static synchronized HSMDecoder getInstance(Context context) {
        if (instance == null) instance = new HSMDecoder();
        return instance;
    }

    public static synchronized void disposeInstance() {
        instance = null;
    }

    public void enableAimer(boolean enable) {
        aimer = enable;
    }

    public void enableSound(boolean enable) {
        sound = enable;
    }

    public void setOverlayText(String text) {
        overlayText = text;
    }

    public void setOverlayTextColor(int color) {
        overlayTextColor = color;
    }

    public void addResultListener(DecodeResultListener l) {
        listeners.add(l);
    }

    public void removeResultListener(DecodeResultListener l) {
        listeners.remove(l);
    }

    public void setActiveCamera(ActiveCamera camera) {
        activeCamera = camera;
    }

    public void enableSymbology(int symbology) {
        symbologies.add(symbology);
    }

    public void disableSymbology(int symbology) {
        symbologies.remove(symbology);
    }
}
