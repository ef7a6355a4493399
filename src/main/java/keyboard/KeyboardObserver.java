/*
 * Keeps the activity's root content view sized to the visible window area, so it shrinks while the
 * soft keyboard covers part of the screen. The constructor registers a global layout listener on
 * the first child of android.R.id.content and then caches that view's FrameLayout params. The
 * listener fires on a later layout pass, by which time contentLayoutParams is set.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Content布局高度变化监听
 */

public class KeyboardObserver {
    public View contentView;

    public FrameLayout.LayoutParams contentLayoutParams;
    public int lastVisibleHeight;

    public KeyboardObserver(Activity activity) {
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect visibleFrameRect = new Rect();
                        contentView.getWindowVisibleDisplayFrame(visibleFrameRect);
                        int visibleHeight = visibleFrameRect.bottom - visibleFrameRect.top;
                        // lastVisibleHeight starts at 0, so the first layout with a nonzero
                        // visible height always resizes the view; later passes act only when the
                        // height changes.
                        if (visibleHeight != lastVisibleHeight) {
                            int displayHeight = contentView.getRootView().getHeight();
                            // A hidden part larger than a quarter of the root height is taken as the soft keyboard
                            if (displayHeight - visibleHeight > displayHeight / 4) {
                                // The expression reduces to visibleHeight, so both branches give
                                // the same result. For example, root 2000 and visible 1200 give a
                                // hidden part of 800, which exceeds 500, and the height becomes
                                // 1200.
                                contentLayoutParams.height = displayHeight - (displayHeight - visibleHeight);
                            } else {
                                contentLayoutParams.height = visibleHeight;
                            }

                            contentView.requestLayout();
                            // Recorded after requestLayout so that the layout pass it triggers,
                            // with an unchanged visible height, does no further work.
                            lastVisibleHeight = visibleHeight;
                        }
                    }
                });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
