/*
 * Close listener for image proxies. It forwards the closed image, with the owner stored in b, to
 * CacheAnalyzingImageProxy.b (tag 0) or SafeCloseImageReaderProxy.b (tag 1). The constructor
 * overload sets the tag, so the owner's type picks the handler.
 */
package androidx.camera.core;

public final /* synthetic */ class p_2 implements ForwardingImageProxy.OnImageCloseListener {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ p_2(ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy cacheAnalyzingImageProxy) {
        this.a = 0;
        this.b = cacheAnalyzingImageProxy;
    }

    public /* synthetic */ p_2(SafeCloseImageReaderProxy safeCloseImageReaderProxy) {
        this.a = 1;
        this.b = safeCloseImageReaderProxy;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy imageProxy) {
        switch (this.a) {
            case 0:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.b((ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy) this.b, imageProxy);
                break;
            default:
                SafeCloseImageReaderProxy.b((SafeCloseImageReaderProxy) this.b, imageProxy);
                break;
        }
    }
}
