/*
 * Static helper that sets the ImageView as the builder's target, builds the request and enqueues
 * it on the given coil loader; the builder is changed in place.
 */
package image

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * The body of coil's `ImageView.load` as the compiled bindings call it: the request is aimed at
 * the view and handed to the loader.
 */
object ImageRequestLoader {
    @JvmStatic
    fun enqueue(builder: ImageRequest.Builder, imageView: ImageView, loader: ImageLoader) {
        loader.enqueue(builder.target(imageView).build())
    }
}
