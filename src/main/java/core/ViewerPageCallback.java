/*
 * On every page change, moves the viewer's page indicator and records the selected item as the
 * shared ViewerConfig target.
 */
package core;

import androidx.viewpager2.widget.ViewPager2;

import com.brivitro.framework.imageviewer.ImageViewerDialogFragment;

import model.ViewerItem;

/** Follows the viewer's pages: the indicator shows the page, the config holds it as the target. */
public class ViewerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ImageViewerDialogFragment fragment;

    public ViewerPageCallback(ImageViewerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // A null item list counts as zero pages, so the indicator is told there are 0 pages.
        int count = fragment.items == null ? 0 : fragment.items.size();
        fragment.pagerIndicator.show(position, count);
        // The bound check stops a position past the end of the list from throwing, while the
        // indicator is still updated. For example, with 3 items, position 1 shows page 1 of 3 and
        // makes items.get(1) the target.
        if (position < count) {
            ViewerItem item = fragment.items.get(position);
            ViewerConfig config = ViewerConfig.getInstance();
            config.targetPosition = position;
            config.targetId = item.id;
            config.targetData = item;
        }
    }
}
