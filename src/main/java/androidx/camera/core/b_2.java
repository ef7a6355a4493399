/*
 * Wraps one deferred call as a Runnable so it can be handed to an executor. Each constructor
 * stores a fixed tag in a, plus the two objects the call needs. run dispatches on that tag to a
 * static method of AndroidImageReaderProxy, ImageCapture, ImageCapture.ImageCaptureRequest,
 * ImageSaver, MetadataImageReader, ProcessingImageReader$2, Preview or one of the VideoCapture
 * types. The tag comes from the constructor overload, so the argument types alone pick the target.
 * Nothing runs until run is called, and both stored objects are held until then.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.camera.core.impl.ImageReaderProxy;

import java.io.File;

public final /* synthetic */ class b_2 implements Runnable {
    /**
     * Tag from 0 to 9, set only by the constructors. It must match the types stored in b and c,
     * since run casts them according to this value.
     */
    public final /* synthetic */ int a;
    /**
     * b and c are stored as Object and recast at dispatch. For example, the ImageSaver and File
     * overload sets tag 2, so run casts c back to File.
     */
    public final /* synthetic */ Object b;
    public final /* synthetic */ Object c;

    public /* synthetic */ b_2(AndroidImageReaderProxy androidImageReaderProxy, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.a = 0;
        this.b = androidImageReaderProxy;
        this.c = onImageAvailableListener;
    }

    public /* synthetic */ b_2(ImageCapture.ImageCaptureRequest imageCaptureRequest, ImageProxy imageProxy) {
        this.a = 1;
        this.b = imageCaptureRequest;
        this.c = imageProxy;
    }

    public /* synthetic */ b_2(ImageCapture imageCapture, ImageCapture.OnImageCapturedCallback onImageCapturedCallback) {
        this.a = 7;
        this.b = imageCapture;
        this.c = onImageCapturedCallback;
    }

    /**
     * The two ImageSaver overloads differ only in the second argument: a Uri gives tag 3 and
     * ImageSaver.a, while a File gives tag 2 and ImageSaver.b.
     */
    public /* synthetic */ b_2(ImageSaver imageSaver, Uri uri) {
        this.a = 3;
        this.b = imageSaver;
        this.c = uri;
    }

    public /* synthetic */ b_2(ImageSaver imageSaver, File file) {
        this.a = 2;
        this.b = imageSaver;
        this.c = file;
    }

    public /* synthetic */ b_2(MetadataImageReader metadataImageReader, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.a = 4;
        this.b = metadataImageReader;
        this.c = onImageAvailableListener;
    }

    public /* synthetic */ b_2(Preview.SurfaceProvider surfaceProvider, SurfaceRequest surfaceRequest) {
        this.a = 8;
        this.b = surfaceProvider;
        this.c = surfaceRequest;
    }

    public /* synthetic */ b_2(ProcessingImageReader$2 processingImageReader, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.a = 5;
        this.b = processingImageReader;
        this.c = onImageAvailableListener;
    }

    public /* synthetic */ b_2(VideoCapture.VideoSavedListenerWrapper videoSavedListenerWrapper, VideoCapture.OutputFileResults outputFileResults) {
        this.a = 6;
        this.b = videoSavedListenerWrapper;
        this.c = outputFileResults;
    }

    public /* synthetic */ b_2(VideoCapture videoCapture, VideoCapture.OnVideoSavedCallback onVideoSavedCallback) {
        this.a = 9;
        this.b = videoCapture;
        this.c = onVideoSavedCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cases do not follow constructor order. For example, tag 7 comes from the
        // ImageCapture and callback overload, and tag 8 from the Preview one.
        switch (this.a) {
            case 0:
                AndroidImageReaderProxy.b((AndroidImageReaderProxy) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                break;
            case 1:
                ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest) this.b, (ImageProxy) this.c);
                break;
            case 2:
                ImageSaver.b((ImageSaver) this.b, (File) this.c);
                break;
            case 3:
                ImageSaver.a((ImageSaver) this.b, (Uri) this.c);
                break;
            case 4:
                MetadataImageReader.b((MetadataImageReader) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                break;
            case 5:
                ProcessingImageReader$2.a((ProcessingImageReader$2) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                break;
            case 6:
                VideoCapture.VideoSavedListenerWrapper.b((VideoCapture.VideoSavedListenerWrapper) this.b, (VideoCapture.OutputFileResults) this.c);
                break;
            case 7:
                ImageCapture.f((ImageCapture) this.b, (ImageCapture.OnImageCapturedCallback) this.c);
                break;
            case 8:
                Preview.b((Preview.SurfaceProvider) this.b, (SurfaceRequest) this.c);
                break;
            // Reached only by tag 9, from the VideoCapture and OnVideoSavedCallback overload,
            // since every other tag has its own case.
            default:
                VideoCapture.b((VideoCapture) this.b, (VideoCapture.OnVideoSavedCallback) this.c);
                break;
        }
    }
}
