/*
 * Serves two roles with one object. As a CallbackToFutureAdapter.Resolver it forwards the
 * completer to ImageCapture.a or ImageCapture.n. As an ImageAnalysis.Analyzer it forwards each
 * frame to ImageAnalysis.b with the stored analysis and analyzer. The constructor overload fixes
 * the tag and the pair of objects kept in b and c.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final /* synthetic */ class d0_2 implements CallbackToFutureAdapter.Resolver, ImageAnalysis.Analyzer {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    public final /* synthetic */ Object c;

    public /* synthetic */ d0_2(ImageAnalysis imageAnalysis, ImageAnalysis.Analyzer analyzer) {
        this.a = 2;
        this.b = imageAnalysis;
        this.c = analyzer;
    }

    public /* synthetic */ d0_2(ImageCapture imageCapture, ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        this.a = 1;
        this.b = imageCapture;
        this.c = imageCaptureRequest;
    }

    public /* synthetic */ d0_2(ImageCapture imageCapture, ImageCapture.TakePictureState takePictureState) {
        this.a = 0;
        this.b = imageCapture;
        this.c = takePictureState;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void analyze(ImageProxy imageProxy) {
        // The tag is not consulted here. Only the tag 2 overload stores the ImageAnalysis and
        // Analyzer these casts expect.
        ImageAnalysis.b((ImageAnalysis) this.b, (ImageAnalysis.Analyzer) this.c, imageProxy);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return ImageCapture.a((ImageCapture) this.b, (ImageCapture.TakePictureState) this.c, completer);
            // Tag 1, from the ImageCapture and ImageCaptureRequest overload, lands here with the
            // request in c.
            default:
                return ImageCapture.n((ImageCapture) this.b, (ImageCapture.ImageCaptureRequest) this.c, completer);
        }
    }
}
