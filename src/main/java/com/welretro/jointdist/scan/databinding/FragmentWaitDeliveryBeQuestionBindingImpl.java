/*
 * Binds the question screen layout. Inflation results are mapped into an eight-slot array and cast
 * into the base constructor, and a 64-bit dirty mask tracks what changed. Setters and toolbar
 * change callbacks set bits under the object's lock and ask for a rebind. executeBindings later
 * takes and clears the mask, reapplies the click listener when needed and always runs the included
 * toolbar's bindings. Full invalidation and the lifecycle owner are passed on to the toolbar, so
 * both bindings refresh together.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.scan.R;

public class FragmentWaitDeliveryBeQuestionBindingImpl extends FragmentWaitDeliveryBeQuestionBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count given to mapBindings; the include entry places the toolbar
        // layout under root slot 0 and stores its binding in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {4},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Views found by id rather than by tag fill slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.que_num_tv, 5);
        sViewsWithIds.put(R.id.bottom_tab_cl, 6);
        sViewsWithIds.put(R.id.exp_question_ry, 7);
    }

    public FragmentWaitDeliveryBeQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are collected once into the array, and the private constructor then casts each
        // slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWaitDeliveryBeQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, local id 0, for the toolbar
        // binding. Slot 3 feeds leftButton and slot 2 feeds rightButton.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used to locate these views during mapping.
        this.checkBox.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange with local
        // id 0.
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because the full-rebind bit 0x8 already
                // covers every other bit.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too; without this its own views would keep stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings also runs
        // the toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 26 and 38 are accepted; any other id returns false and changes nothing.
        if (26 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is one of the two bits in the 0xa mask that executeBindings tests before it
            // reapplies the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.QuestionViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the toolbar, is the only one; any other id returns false and
                // triggers nothing.
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // Returning true makes the base class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xa mask, so a toolbar change alone skips the
                    // listener block but still reaches executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0xa is 0x2 | 0x8. After setClickListener the mask is 0x2, and 0x2 & 0xa = 0x2, so the
        // listeners are applied. After a toolbar-only change the mask is 0x1, and 0x1 & 0xa = 0,
        // so they are not.
        if ((dirtyFlags & 0xaL) != 0) {

            // The same listener goes on all three views, so it must tell them apart by the view it
            // receives; a null listener clears them.
            this.checkBox.setOnClickListener(clickListener);
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
        }
        // Runs on every pass, whatever bits were set, so the toolbar can apply its own pending
        // changes.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
