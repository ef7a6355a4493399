/*
 * Single-method source of a Drawable, extended by ImageTarget.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {

    Drawable getDrawable();
}
