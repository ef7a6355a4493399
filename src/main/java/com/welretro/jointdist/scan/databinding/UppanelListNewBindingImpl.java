/*
 * Binds a list-panel row to a count, a position, a title and a ScanViewModel through Android data
 * binding. Each setter stores its value, sets one bit in mDirtyFlags and calls requestRebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Bit 0x20 means a full invalidation and is part of every mask tested,
 * so the first pass after construction writes every bound view. Position drives most of the
 * output: two texts, enabled states, a name colour and a spacer size.
 */
package com.welretro.jointdist.scan.databinding;

import android.support.v4.media.IntConcat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.TextConcat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.permission.TextBindingAdaptersKt;

import com.welretro.jointdist.scan.R;

public class UppanelListNewBindingImpl extends UppanelListNewBinding  {

    /**
     * Extra view ids with no binding expressions, placed in slots 5 to 8 of the nine-slot array
     * that mapBindings fills; slots 0 to 4 hold the root and the views whose tags are cleared
     * below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.space_bottom, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.rlv, 8);
    }

    public UppanelListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private UppanelListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.vgTitle.setTag(null);
        this.vgSpaceTop.setTag(null);
        this.vgValue.setTag(null);
        this.vgName.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then replaces the all-ones
        // field initialiser, which ran after the super call, with the full-rebind bit 0x20.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with 0x20 because that bit is in every mask in executeBindings,
     * so the next pass recomputes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set counts as pending, including the full-rebind bit set by the
        // constructor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // use. A wrong type throws ClassCastException, and a null count, position or status throws
        // NullPointerException when it is unboxed to int.
        boolean variableSet = true;
        if (15 == variableId) {
            setCount((Integer) variable);
        }
        else if (21 == variableId) {
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (29 == variableId) {
            setStatus((int) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Title uses bit 0x4, count 0x1, position 0x2 and the view model 0x10; each setter marks
        // its bit under the lock before requesting a rebind.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setStatus(int Status) {
    }
    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields, so no change callback marks dirty
     * bits.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // sets a fresh bit for the next pass, and that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Count = mCount;
        int Position = mPosition;
        String Title = mTitle;
        com.welretro.jointdist.scan.viewmodel.ScanViewModel viewModel = mViewModel;
        String positionText = null;
        boolean positionPositive = false;
        int vgNameColor = 0;
        // Mask 0x37 covers count, position, title, view model and full rebind.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                positionText = TextConcat.concat(IntConcat.concat("", Position), "");
            }
            // Mask 0x32 (position, view model, full rebind) recomputes positionPositive; Position
            // 3 gives true, and Position 0 or -1 gives false.
            if ((dirtyFlags & 0x32L) != 0) {
                positionPositive = Position > 0;
                if ((dirtyFlags & 0x22L) != 0) {
                    // Bits 0x80/0x40 and 0x200/0x100 record which way positionPositive went; of
                    // these, only 0x100 (not positive) is read below.
                    dirtyFlags |= positionPositive ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= positionPositive ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    // Positive positions colour the name with color_title, and all other positions
                    // use color_content.
                    vgNameColor = getColorFromResource(this.vgName,
                            positionPositive ? R.color.color_title : R.color.color_content);
                }
            }
        }
        String titleWithPosition = null;
        if ((dirtyFlags & 0x26L) != 0) {
            titleWithPosition = TextConcat.concat(IntConcat.concat(TextConcat.concat(Title, ""), Position), "");
        }
        // enabled when the position is positive, otherwise when the view model's status is 6
        boolean titleTextEnabled = (dirtyFlags & 0x100L) != 0
                && (viewModel != null ? viewModel.scanType : 0) == 6;
        // Worked cases: Position 2 gives enabled; Position 0 with scanType 6 gives enabled through
        // bit 0x100; Position 0 with scanType 3 or a null view model gives disabled. When 0x32 is
        // clean the value is forced to false, but setEnabled then does not run because it is
        // guarded by the same mask.
        if ((dirtyFlags & 0x32L) != 0) {
            if (positionPositive) {
                titleTextEnabled = true;
            }
        } else {
            titleTextEnabled = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleText.setEnabled(titleTextEnabled);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleWithPosition);
        }
        // bindItemSizeSpan takes both position and count, so the spacer is rebound when either of
        // them, or a full rebind, is dirty.
        if ((dirtyFlags & 0x23L) != 0) {
            TextBindingAdaptersKt.bindItemSizeSpan(this.vgSpaceTop, Position, Count);
        }
        // Value and name share positionPositive, so both are disabled together for zero or
        // negative positions.
        if ((dirtyFlags & 0x22L) != 0) {
            this.vgValue.setEnabled(positionPositive);
            TextViewBindingAdapter.setText(this.vgValue, positionText);
            this.vgName.setEnabled(positionPositive);
            this.vgName.setTextColor(vgNameColor);
        }
    }
    /**
     * Every other read and write of this field in the class happens inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
