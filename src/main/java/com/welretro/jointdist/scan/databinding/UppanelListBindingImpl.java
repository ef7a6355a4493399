/*
 * Binds a list panel whose four text views follow three inputs: index, count and a
 * MergedViewModel. Each setter stores its value, sets its own dirty bit, notifies listeners and
 * requests a rebind. invalidateAll sets a separate bit that covers everything. executeBindings
 * takes and clears the bits under the lock, and from the collected bits works out which views to
 * refresh. Count drives the name and value texts and their enabled state. Count with the view
 * model's type drives the title. Index with count drives the count text. The dirty bits are 0x1
 * index, 0x2 count, 0x8 view model and 0x10 full refresh.
 */
package com.welretro.jointdist.scan.databinding;

import android.support.v4.media.IntConcat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.TextConcat;

import app.permission.TextBindingAdaptersKt;

import com.welretro.jointdist.scan.R;
import com.welretro.jointdist.scan.viewmodel.MergedViewModel;

public class UppanelListBindingImpl extends UppanelListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the four views with no bound data are found by id, in slots 5 to 8. Slots 1 to 4
        // hold the four text views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.space_bottom, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.rlv, 8);
    }

    public UppanelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UppanelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is title slot 4, root 0, divider 7, recycler 8, space 5, bottom space 6,
        // count 2, name 3, value 1.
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
        // Tags on the root and on every bound text view are cleared after mapping.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x1b, 0x1a, 0x13, 0x12), so
                // this forces every bound view to refresh.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15, 21, 29 and 38 reach the matching setter, and any other id returns false. The int
        // casts unbox, so a null value for the first three throws NullPointerException and a
        // non-Integer throws ClassCastException.
        if (15 == variableId) {
            setIndex((int) variable);
        }
        else if (21 == variableId) {
            setCount((int) variable);
        }
        else if (29 == variableId) {
            setState((int) variable);
        }
        else if (38 == variableId) {
            setViewModel((MergedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        // The field is stored before the bit is set, so the rebind it requests reads the new
        // value. Index only feeds the count text through mask 0x13.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        // Bit 0x2 is in every mask in executeBindings, so a new count can change all four text
        // views.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setState(int State) {
    }
    @Override
    public void setViewModel(@Nullable MergedViewModel ViewModel) {
        // Bit 0x8 reaches the title only, through mask 0x1a.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        int count = mCount;
        com.welretro.jointdist.scan.viewmodel.MergedViewModel viewModel = mViewModel;
        java.lang.String titleString = null;
        java.lang.String nameString;
        boolean countPositive;
        int valueTextColor;

        // 0x1b covers index, count, view model and full refresh. The nested checks narrow to what
        // each view needs.
        if ((dirtyFlags & 0x1bL) != 0) {
            long nameDirty = dirtyFlags & 0x12L;
            // The name text is built from the count only when count or full refresh is dirty;
            // otherwise it stays null and nameText is not touched.
            nameString = nameDirty != 0 ? TextConcat.concat(IntConcat.concat("", count), "") : null;
            if ((dirtyFlags & 0x1aL) != 0) {
                // Zero and negative counts both count as having no items.
                if (count > 0) {
                    countPositive = true;
                } else {
                    countPositive = false;
                }
                if (nameDirty != 0) {
                    dirtyFlags |= countPositive ? 0x40L : 0x20L;
                }
                // 0x80 marks the no-items case, which the title's enabled state reads below. 0x100
                // marks the positive case.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (countPositive) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // The color is picked only when count or full refresh is dirty. For example,
                    // count 3 gives R.color.color_title and count 0 gives R.color.color_content.
                    valueTextColor = getColorFromResource(this.valueText,
                            countPositive ? R.color.color_title : R.color.color_content);
                } else {
                    valueTextColor = 0;
                }
            } else {
                // These defaults never reach a view. With only index dirty, just the count text is
                // refreshed, and it does not use them.
                countPositive = false;
                valueTextColor = 0;
            }
        } else {
            // No tracked bit is set, so every later mask test fails and no view is written.
            nameString = null;
            countPositive = false;
            valueTextColor = 0;
        }

        long titleDirty = dirtyFlags & 0x1aL;
        if (titleDirty != 0) {
            // A null view model leaves the prefix null before the count is appended.
            if (viewModel != null) {
                int type = viewModel.type;
                titleString = type != 3
                        ? type != 4
                        ? type != 5
                        ? type != 6 ? type != 8 ? "" : ""
                        : "" : "" : ""
                        : "";
            }
            titleString = TextConcat.concat(IntConcat.concat(TextConcat.concat(titleString, ""), count), "");
        }

        // without items the title is only enabled for type 6
        boolean titleEnabled = (dirtyFlags & 0x80L) != 0 && (viewModel != null ? viewModel.type : 0) == 6;
        // Title enabling, traced: with count 2 the flag is true for any type. With count 0 it is
        // true only when 0x80 was set and the view model's type is 6. When no view model is set,
        // the type reads as 0, which never equals 6, so the title stays disabled.
        if (titleDirty != 0) {
            if (countPositive) {
                titleEnabled = true;
            }
        } else {
            titleEnabled = false;
        }

        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            this.titleText.setEnabled(titleEnabled);
        }
        // The count text gets both count and index, so a change to either refreshes it.
        if ((dirtyFlags & 0x13L) != 0) {
            TextBindingAdaptersKt.bindItemSizeSpan(this.countText, count, index);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With count 0 or less, both name and value are disabled and the value uses the
            // content color chosen above.
            this.nameText.setEnabled(countPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameString);
            this.valueText.setEnabled(countPositive);
            this.valueText.setTextColor(valueTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
