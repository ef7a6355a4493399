/*
 * Pushes three nullable strings, title, content and extraText, into three TextViews of a dialog
 * layout, and hides the extra TextView when its text is empty. Each setter stores its value, ORs
 * one bit into mDirtyFlags under the object's lock, fires a property change and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bit, or the
 * invalidate-all bit 0x8, is set. The constructor's call to invalidateAll makes the first pass
 * write every view.
 */
package com.welretro.common.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.common.R;

public class DialogSomeTextWithColorBindingImpl extends DialogSomeTextWithColorBinding  {

    /**
     * Maps layout view ids to slots in the bindings array, so slots 4 to 6 are filled by id while
     * the remaining slots are found by mapBindings from the layout itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_msg_tv, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.tmp_line, 6);
    }

    public DialogSomeTextWithColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 7 slots (0 to 6), then the private constructor casts
        // each slot to its view type; a layout whose views don't match these types fails with
        // ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogSomeTextWithColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The three bound TextViews and the root layout get their tags reset once mapping is done,
        // and setRootTag then links the root to this binding.
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.extraView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes title, content and extra text
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 is in every mask executeBindings checks (0xa,
                // 0xc, 0x9), so this one bit refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; the ids match those each setter passes to
        // notifyPropertyChanged. A value of the wrong type fails the String cast, and an unknown
        // id returns false with no side effects.
        if (8 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (37 == variableId) {
            // extraText has no separate setter here, so its store, bit 0x2, notification and
            // rebind are done inline in the same order the other setters use.
            this.extraText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }
        else if (6 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        // The bit is set under the same lock executeBindings uses, so a set that races a pass is
        // kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step; setters called after this start a
        // fresh set of bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Content = this.content;
        java.lang.String extraText = this.extraText;
        int extraTextVisible = 0;
        java.lang.String Title = this.title;
        if ((dirtyFlags & 0xaL) != 0) {
            boolean extraTextEmpty = TextUtils.isEmpty(extraText);
            if((dirtyFlags & 0xaL) != 0) {
                if(extraTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // extraTextVisible starts at 0, which equals View.VISIBLE, so null or an empty string
            // gives GONE while any other text, such as abc, leaves the view visible.
            if (extraTextEmpty) {
                extraTextVisible = View.GONE;
            }
        }

        // Example: after only setTitle the flags are 0x4, so 0x4 & 0xc is nonzero and the title is
        // written, while 0x4 & 0x9 and 0x4 & 0xa are 0 and the other two views stay as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, Content);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, extraText);
            this.extraView.setVisibility(extraTextVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: content
        0x2L: extraText
        0x4L: title
        0x8L: invalidate all
        0x10L / 0x20L: extraText is not empty / is empty
    flag mapping end*/
}
