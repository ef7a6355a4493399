/*
 * Holds typed references to the scan screen's GraphicView, included toolbar binding and
 * ScannerView. The GraphicView is stored twice, as graphicView and graphicOverlay, so both names
 * reach the same view.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScanBinding extends ViewDataBinding {
    @NonNull
    public final com.welretro.jointdist.scan.camera.GraphicView graphicView;
    @NonNull
    public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull
    public final com.brivitro.framework.fastscan.ScannerView scannerView;

    /**
     * The argument order must match the implementation's slot casts.
     */
      // Views under the names of their ids, as the screens read them.
  public final com.welretro.jointdist.scan.camera.GraphicView graphicOverlay;

/**
 * _localFieldCount goes to ViewDataBinding to size its observed-field tracking; the graphicView
 * argument is the only one stored under two fields.
 */
public FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welretro.jointdist.scan.camera.GraphicView graphicView
        , com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar
        , com.brivitro.framework.fastscan.ScannerView scannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphicView = graphicView;
        this.toolbar = toolbar;
        this.scannerView = scannerView;
    this.graphicOverlay = graphicView;
  }

}
