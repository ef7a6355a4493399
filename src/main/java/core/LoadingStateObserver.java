/*
 * Ties the swipe input of the viewer's pager to a loading flag from LiveData.
 */
package core;

import androidx.lifecycle.Observer;

import com.brivitro.framework.imageviewer.ImageViewerDialogFragment;

/** While the viewer is loading, its pages can't be swiped. */
public class LoadingStateObserver implements Observer<Boolean> {
    public final ImageViewerDialogFragment fragment;

    public LoadingStateObserver(ImageViewerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        // Only Boolean.TRUE locks the pager; false and null both turn swiping back on.
        fragment.viewPager.setUserInputEnabled(!Boolean.TRUE.equals(loading));
    }
}
