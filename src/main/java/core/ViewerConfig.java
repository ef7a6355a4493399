/*
 * Keeps one shared, mutable record of the viewer's settings and the page in view.
 * ViewerPageCallback rewrites the target position, id and item each time a page is selected.
 */
package core;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import model.ViewerItem;

/** Settings and current target of the image viewer (one at a time). */
public class ViewerConfig {
    private static final ViewerConfig INSTANCE = new ViewerConfig();

    /** The screen the viewer is shown over, its pages and the id of the page to start on. */
    public FragmentActivity activity;
    public List<ViewerItem> data;
    public long startPosition;
    /** Cover image shown on video pages before their cover loads; -1: none. */
    public int placeholderResId = -1;
    /** The page now shown: its thumbnail on the calling screen, id, item and position. */
    public ImageView target;
    /**
     * A value of -1 in targetId or targetPosition means no page has been selected yet.
     */
    public long targetId = -1L;
    public ViewerItem targetData;
    public int targetPosition = -1;

    public static ViewerConfig getInstance() {
        return INSTANCE;
    }
}
