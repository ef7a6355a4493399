/*
 * Runnable that stores a tag and four objects and, when run, makes one four-argument static call
 * chosen by the constructor overload. Tag 0 is an analyzer step on ImageAnalysisAbstractAnalyzer,
 * and tag 1 a call to ImageSaver.c. Tags 2 and 3 call ImageCapture.j or VideoCapture.a with output
 * options, an Executor and a saved callback. The fields are typed Object and recast in run, so the
 * tag must match the overload that filled them.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final /* synthetic */ class o_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    public final /* synthetic */ Object c;
    public final /* synthetic */ Object d;
    public final /* synthetic */ Object e;

    public /* synthetic */ o_2(ImageAnalysisAbstractAnalyzer imageAnalysisAbstractAnalyzer, ImageProxy imageProxy, ImageAnalysis.Analyzer analyzer, CallbackToFutureAdapter.Completer completer) {
        this.a = 0;
        this.b = imageAnalysisAbstractAnalyzer;
        this.c = imageProxy;
        this.d = analyzer;
        this.e = completer;
    }

    public /* synthetic */ o_2(ImageCapture imageCapture, ImageCapture.OutputFileOptions outputFileOptions, Executor executor, ImageCapture.OnImageSavedCallback onImageSavedCallback) {
        this.a = 2;
        this.b = imageCapture;
        this.c = outputFileOptions;
        this.d = executor;
        this.e = onImageSavedCallback;
    }

    /**
     * Tag 1 stores a SaveError, a String and a Throwable, which are passed on in the same order to
     * ImageSaver.c.
     */
    public /* synthetic */ o_2(ImageSaver imageSaver, ImageSaver.SaveError saveError, String str, Throwable th) {
        this.a = 1;
        this.b = imageSaver;
        this.c = saveError;
        this.d = str;
        this.e = th;
    }

    public /* synthetic */ o_2(VideoCapture videoCapture, VideoCapture.OutputFileOptions outputFileOptions, Executor executor, VideoCapture.OnVideoSavedCallback onVideoSavedCallback) {
        this.a = 3;
        this.b = videoCapture;
        this.c = outputFileOptions;
        this.d = executor;
        this.e = onVideoSavedCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // The completer is not settled here. It is handed to
                // ImageAnalysisAbstractAnalyzer.a along with the image and analyzer.
                ImageAnalysisAbstractAnalyzer.a((ImageAnalysisAbstractAnalyzer) this.b, (ImageProxy) this.c, (ImageAnalysis.Analyzer) this.d, (CallbackToFutureAdapter.Completer) this.e);
                break;
            case 1:
                ImageSaver.c((ImageSaver) this.b, (ImageSaver.SaveError) this.c, (String) this.d, (Throwable) this.e);
                break;
            case 2:
                ImageCapture.j((ImageCapture) this.b, (ImageCapture.OutputFileOptions) this.c, (Executor) this.d, (ImageCapture.OnImageSavedCallback) this.e);
                break;
            default:
                VideoCapture.a((VideoCapture) this.b, (VideoCapture.OutputFileOptions) this.c, (Executor) this.d, (VideoCapture.OnVideoSavedCallback) this.e);
                break;
        }
    }
}
