/*
 * Copies five strings (title, subtitle, message, hint and jtmsg) into their text views, and shows
 * or hides the message and subtitle views depending on whether message is empty. Each setter
 * stores its value, ORs its own bit from 0x1 to 0x10 into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates each view only when that
 * view's bit or the invalidate-all bit 0x20 is set. The views at slots 6 and 7 are found by id,
 * passed to the base class and not touched here.
 */
package com.welretro.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretro.common.R;

public class DialogBaseBindingImpl extends DialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.tmp_line, 7);
    }

    public DialogBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 slots: slot 0 is the ConstraintLayout root, slots 6 and 7 come from the id table
        // above, and the rest come from the views whose tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[2]
            );
        this.hintView.setTag(null);
        this.jtmsgView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x24, 0x28 and 0x30),
                // so assigning it alone still refreshes all five texts and the visibility.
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

    /**
     * Each id maps to one setter: 8 to jtmsg, 37 to message, 24 to title, 36 to subtitle and 6 to
     * hint; any other id returns false. These are the same ids each setter passes to
     * notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setJtmsg((String) variable);
        }
        else if (37 == variableId) {
            setMessage((String) variable);
        }
        else if (24 == variableId) {
            setTitle((String) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else if (6 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJtmsg(@Nullable String Jtmsg) {
        this.mJtmsg = Jtmsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Setting subtitle raises only 0x8, which updates its text. Its visibility follows message and
     * changes only when message is set or everything is invalidated.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: setMessage("") followed by a bind gives dirtyFlags 0x2. The 0x22 masks match,
     * and isEmpty("") is true, so messageView gets the empty text and both messageView and
     * subtitleView become GONE. The title, jtmsg, subtitle and hint texts are untouched, because
     * 0x2 misses the masks 0x24, 0x21, 0x28 and 0x30.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String jtmsg = mJtmsg;
        String message = mMessage;
        String title = mTitle;
        String subtitle = mSubtitle;
        String hint = mHint;
        int messageViewVisibility = 0;

        if ((dirtyFlags & 0x22L) != 0) {

            boolean messageViewMessageJavaLangStringNull = false;
            messageViewMessageJavaLangStringNull = TextUtils.isEmpty(message);
            if((dirtyFlags & 0x22L) != 0) {
                if(messageViewMessageJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                messageViewVisibility = ((messageViewMessageJavaLangStringNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.jtmsgView, jtmsg);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.hintView, hint);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, message);
            this.messageView.setVisibility(messageViewVisibility);
            // subtitleView shares messageView's visibility, so a subtitle that is set while
            // message is null or empty stays hidden.
            this.subtitleView.setVisibility(messageViewVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: jtmsg
        0x2L: message
        0x4L: title
        0x8L: subtitle
        0x10L: hint
        0x20L: invalidate all
        0x40L: messageView.VISIBLE
        0x80L: messageView.GONE
    flag mapping end*/
}
