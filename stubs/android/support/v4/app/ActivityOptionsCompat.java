/*
 * Stand-in for the support library's ActivityOptionsCompat, named by ARouter 1.5.2's
 * Postcard.withOptionsCompat (see ActivityCompat here): the options' bundle, none by default.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
