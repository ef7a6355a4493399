/*
 * Copies the title and message strings into their text views and hides the message view when the
 * message is empty. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. mDirtyFlags is the one piece of state shared between the setters and
 * executeBindings, and every method here reads or writes it inside synchronized(this).
 */
package com.welretro.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretro.common.R;

public class BottomsheetBaseBindingImpl extends BottomsheetBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings places the views with these ids at slots 3 and 4 of a 5-slot array. Slot 0
        // is the root, and slots 1 and 2 are the message and title views, as the casts in the
        // private constructor show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_aiv, 3);
        sViewsWithIds.put(R.id.read_bt, 4);
    }

    public BottomsheetBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            );
        // The tags were needed only while mapBindings filled the slots, so they are cleared on the
        // bound views and the root. setRootTag then records this binding on the root, and
        // invalidateAll schedules the first full bind.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the bit instead of OR-ing it drops any other pending bits, which does
                // no harm because 0x10 is part of both masks in executeBindings.
                mDirtyFlags = 0x10L;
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
     * Routes by variable id: 37 goes to setMessage, 24 to setTitle, ids 8 and 6 also return true,
     * and any other id returns false. A non-null variable that is not a String throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // accepted but not bound in this layout
            String unboundValue = (String) variable;
        }
        else if (37 == variableId) {
            setMessage((String) variable);
        }
        else if (24 == variableId) {
            setTitle((String) variable);
        }
        else if (6 == variableId) {
            // accepted but not bound in this layout
            String unboundValue = (String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is raised, so the rebind that the bit triggers
     * reads the new value. notifyPropertyChanged uses the same id, 37, that setVariable routes
     * here.
     */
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a setter that runs during the bind raises
     * a fresh bit and schedules another pass instead of being lost. Worked case: after only
     * setTitle, dirtyFlags is 0x4. 0x4 & 0x14 is nonzero, so titleText updates; 0x4 & 0x12 is 0,
     * so the message text and its visibility are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = mMessage;
        String title = mTitle;
        int messageTextVisibility = 0;

        if ((dirtyFlags & 0x12L) != 0) {

            boolean messageTextMessageJavaLangStringNull = false;
            // TextUtils.isEmpty is true for both null and "", so either value hides messageText
            // with GONE rather than INVISIBLE, and a non-empty message makes it VISIBLE again.
            messageTextMessageJavaLangStringNull = TextUtils.isEmpty(message);
            if((dirtyFlags & 0x12L) != 0) {
                if(messageTextMessageJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                messageTextVisibility = ((messageTextMessageJavaLangStringNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(messageTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: message
        0x4L: title
        0x10L: invalidate all
        0x20L: messageText.VISIBLE
        0x40L: messageText.GONE
    flag mapping end*/
}
