/*
 * Shows a 1-based page label built from a 0-based position.
 */
package com.brivitro.framework.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** "3/9" under the viewer's pages; hidden when there is one page. */
public class PagerIndicator extends AppCompatTextView {

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int position, int count) {
        // Position 2 of 9 reads 3/9. A count of 0 or 1 hides the view and frees its space.
        setText((position + 1) + "/" + count);
        setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }
}
