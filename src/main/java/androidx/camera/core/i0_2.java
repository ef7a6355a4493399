/*
 * Listener that reacts to an ImageReaderProxy reporting an available image. It forwards that
 * reader, with the owner object kept in b, to MetadataImageReader.a (tag 0) or ProcessingSurface.d
 * (tag 1). The constructor overload fixes which owner and which target are used.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final /* synthetic */ class i0_2 implements ImageReaderProxy.OnImageAvailableListener {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ i0_2(MetadataImageReader metadataImageReader) {
        this.a = 0;
        this.b = metadataImageReader;
    }

    public /* synthetic */ i0_2(ProcessingSurface processingSurface) {
        this.a = 1;
        this.b = processingSurface;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.a) {
            case 0:
                MetadataImageReader.a((MetadataImageReader) this.b, imageReaderProxy);
                break;
            default:
                ProcessingSurface.d((ProcessingSurface) this.b, imageReaderProxy);
                break;
        }
    }
}
