/*
 * Shows a message string and a drawable looked up from a resource id in the two views of an
 * empty-list layout. setMessage and setIconRes store their value, mark bit 0x1 or 0x2 in
 * mDirtyFlags under the lock and request a rebind; executeBindings takes and clears the bits and
 * updates the matching view, with invalidate-all bit 0x4 covering both.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyListBindingImpl extends EmptyListBinding  {

    public EmptyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all three slots are filled by mapBindings from the layout
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private EmptyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Resets the tags on all three views once mapping has used them.
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x6 and 0x5, so it refreshes icon and message.
                mDirtyFlags = 0x4L;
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
        // Ids 24 and 14 match those setMessage and setIconRes notify; a wrong value type fails the
        // cast and any other id returns false.
        if (24 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconRes(@Nullable java.lang.Integer IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        java.lang.Integer iconRes = this.iconRes;
        android.graphics.drawable.Drawable iconResDrawableInt = null;

        // The drawable is resolved against the root view's context only on passes where iconRes or
        // invalidate-all is dirty, so changing the message alone does no resource lookup.
        if ((dirtyFlags & 0x6L) != 0) {
            iconResDrawableInt = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(iconRes));
        }
        // Same mask as the lookup above, so the drawable is applied only on passes that just
        // looked it up.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconResDrawableInt);
        }
        // Example: setMessage alone leaves 0x1; 0x1 & 0x5 writes the message and 0x1 & 0x6 is 0,
        // so the icon is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: message
        0x2L: iconRes
        0x4L: invalidate all
    flag mapping end*/
}
