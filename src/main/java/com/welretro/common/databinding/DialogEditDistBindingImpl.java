/*
 * Binds five string variables of an edit dialog onto a title view, a subtitle view and two
 * clearable edit fields. Each setter stores its value, ORs in its own bit and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock, then writes only
 * the views whose bit, or the full-rebind bit 0x20, is set. The constructor maps the views and
 * calls invalidateAll, so the first pass writes everything.
 */
package com.welretro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretro.common.R;

public class DialogEditDistBindingImpl extends DialogEditDistBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 come from layout ids. Slots 1 to 4 are the bound views found by tag, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.yt_not_empty_tip_tv, 6);
        sViewsWithIds.put(R.id.layout_bottom, 7);
        sViewsWithIds.put(R.id.tmp_line, 8);
    }
    // one bit per variable, 0x20 requests a full rebind
    public long mDirtyFlags = -1L;

    public DialogEditDistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four bound views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogEditDistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; slot 6 is passed last as the tip view,
        // after the three slots it is listed behind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.welretro.common.widget.ClearableEditText) bindings[1]
            , (com.welretro.common.widget.ClearableEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyInput.setTag(null);
        this.inputEdit.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Without this call no bit would mark the views for the first pass, and the bound views
        // would stay unwritten until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: every mask below includes 0x20, so this single bit passes
                // all of them.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids map to setters as follows: 39 to input, 8 to subtitle, 22 to body, 13 to
        // hint and 6 to title. Any other id returns false.
        boolean variableSet = true;
        if (39 == variableId) {
            setInputText((String) variable);
        }
        else if (8 == variableId) {
            setSubtitleText((String) variable);
        }
        else if (22 == variableId) {
            setBodyText((String) variable);
        }
        else if (13 == variableId) {
            setHintText((String) variable);
        }
        else if (6 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits by variable: input 0x1, subtitle 0x2, body 0x4, hint 0x8, title 0x10. Each setter
     * notifies the property id that setVariable uses for it.
     */
    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        // Locked so that this OR cannot interleave with the snapshot and reset in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable String hintText) {
        this.hintText = hintText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setBodyText(@Nullable String bodyText) {
        this.bodyText = bodyText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable String inputText) {
        this.inputText = inputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // A setter that runs after this reset sets its bit for the next pass rather than
            // losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputText = this.inputText;
        java.lang.String subtitleText = this.subtitleText;
        java.lang.String bodyText = this.bodyText;
        java.lang.String hintText = this.hintText;
        java.lang.String titleText = this.titleText;

        // Masks combine one variable bit with 0x20. For example, after setTitleText alone
        // dirtyFlags is 0x10, so only the 0x30 test passes and only titleView is written.
        boolean tmpMessageNull0 = (dirtyFlags & 0x21L) != 0;

        boolean tmpMessageNull5 = (dirtyFlags & 0x22L) != (0);

        boolean tmpMessageNull3 = (dirtyFlags & 0x24L) != (0);

        boolean tmpMessageNull9 = (dirtyFlags & 0x28L) != (0);

        if (tmpMessageNull0) {
            TextViewBindingAdapter.setText(this.inputEdit, inputText);
        }
        // One hint value feeds both edit fields, so bit 0x8 updates two views.
        if (tmpMessageNull9) {
            this.bodyInput.setHint(hintText);
            this.inputEdit.setHint(hintText);
        }
        if (tmpMessageNull3) {
            TextViewBindingAdapter.setText(this.bodyInput, bodyText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (tmpMessageNull5) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
}
