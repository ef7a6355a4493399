/*
 * Colour picker row. Each child's tag holds a colour string read with Color.parseColor, and the
 * checked child gives the current colour.
 */
package com.brivitro.framework.imageeditor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The colour row of the image editor: each child button stands for the colour written in its tag
 * ("#RRGGBB"); the checked child is the chosen colour.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked child's colour; white while none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        // With nothing checked, the id is -1 and no view is found, so white is returned.
        return checked == null ? Color.WHITE : colorOf(checked);
    }

    /** Checks the child of this colour (none where no child has it). */
    public void setCheckColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children without a tag are skipped. The first child whose colour matches is checked,
            // and when nothing matches, the check is cleared.
            if (child.getTag() != null && colorOf(child) == color) {
                check(child.getId());
                return;
            }
        }
        clearCheck();
    }

    private static int colorOf(View child) {
        Object tag = child.getTag();
        // A tag that is not a valid colour string makes parseColor throw IllegalArgumentException.
        return tag == null ? Color.WHITE : Color.parseColor(tag.toString());
    }
}
