/*
 * Returns Coil's shared image loader for the given view's context.
 */
package app.image

import android.widget.ImageView
import coil.ImageLoader

object CoilImages {

    @JvmStatic
    fun getImageLoader(imageView: ImageView, imageUrl: String): ImageLoader {
        return coil.Coil.imageLoader(imageView.context)
    }
}
