/*
 * Serves as both a CallbackToFutureAdapter.Resolver and a SessionConfig.ErrorListener, storing
 * four objects whose types depend on the constructor overload. Tags 1, 2 and 4 come from the
 * ImageAnalysis, ImageCapture and Preview overloads, which store a String, a use-case config and a
 * Size. onError forwards those, plus the session config and error it receives, to that use case's
 * static handler. Tags 0 and 3 store the arguments for an analyzer run or a capture request and
 * are used through attachCompleter.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureStage;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;
import java.util.concurrent.Executor;

public final /* synthetic */ class n_2 implements CallbackToFutureAdapter.Resolver, SessionConfig.ErrorListener {
    /**
     * Selects both the attachCompleter target and the onError target. b to e are plain Objects
     * cast according to this value.
     */
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    public final /* synthetic */ Object c;
    public final /* synthetic */ Object d;
    public final /* synthetic */ Object e;

    public /* synthetic */ n_2(ImageAnalysis imageAnalysis, String str, ImageAnalysisConfig imageAnalysisConfig, Size size) {
        this.a = 1;
        this.b = imageAnalysis;
        this.c = str;
        this.d = imageAnalysisConfig;
        this.e = size;
    }

    public /* synthetic */ n_2(ImageAnalysisAbstractAnalyzer imageAnalysisAbstractAnalyzer, Executor executor, ImageProxy imageProxy, ImageAnalysis.Analyzer analyzer) {
        this.a = 0;
        this.b = imageAnalysisAbstractAnalyzer;
        this.c = executor;
        this.d = imageProxy;
        this.e = analyzer;
    }

    public /* synthetic */ n_2(ImageCapture imageCapture, CaptureConfig.Builder builder, List list, CaptureStage captureStage) {
        this.a = 3;
        this.b = imageCapture;
        this.c = builder;
        this.d = list;
        this.e = captureStage;
    }

    public /* synthetic */ n_2(ImageCapture imageCapture, String str, ImageCaptureConfig imageCaptureConfig, Size size) {
        this.a = 2;
        this.b = imageCapture;
        this.c = str;
        this.d = imageCaptureConfig;
        this.e = size;
    }

    public /* synthetic */ n_2(Preview preview, String str, PreviewConfig previewConfig, Size size) {
        this.a = 4;
        this.b = preview;
        this.c = str;
        this.d = previewConfig;
        this.e = size;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            // Tag 0 stores the analyzer, executor and image, which ImageAnalysisAbstractAnalyzer.b
            // receives along with the completer.
            case 0:
                return ImageAnalysisAbstractAnalyzer.b((ImageAnalysisAbstractAnalyzer) this.b, (Executor) this.c, (ImageProxy) this.d, (ImageAnalysis.Analyzer) this.e, completer);
            // Every tag other than 0 lands here. The casts match what the tag 3 overload stores:
            // an ImageCapture, a CaptureConfig.Builder, a List and a CaptureStage.
            default:
                return ImageCapture.k((ImageCapture) this.b, (CaptureConfig.Builder) this.c, (List) this.d, (CaptureStage) this.e, completer);
        }
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (this.a) {
            case 1:
                ImageAnalysis.a((ImageAnalysis) this.b, (String) this.c, (ImageAnalysisConfig) this.d, (Size) this.e, sessionConfig, sessionError);
                break;
            case 2:
                ImageCapture.h((ImageCapture) this.b, (String) this.c, (ImageCaptureConfig) this.d, (Size) this.e, sessionConfig, sessionError);
                break;
            // Tag 4, from the Preview overload, is handled in this branch.
            default:
                Preview.a((Preview) this.b, (String) this.c, (PreviewConfig) this.d, (Size) this.e, sessionConfig, sessionError);
                break;
        }
    }
}
