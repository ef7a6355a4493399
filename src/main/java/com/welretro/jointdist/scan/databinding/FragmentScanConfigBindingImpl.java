/*
 * Turns three nullable Boolean switches into visibility for groups of views on the scan-settings
 * screen and drives two included layouts, a toolbar and a template item. The public constructor
 * has mapBindings fill 28 slots: slot 0 is the root, slot 1 an inner container holding the
 * template include, slots 2 to 9 are tagged views, slots 10 and 11 the includes, and slots 12 to
 * 27 views found by id. Each setter records its value, ORs in one dirty bit and requests a rebind;
 * executeBindings takes and clears the flags under the lock, then updates only the groups whose
 * bit or the full-rebind bit is set. Includes share the lifecycle owner, report pending work
 * through hasPendingBindings and are bound last in each pass.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class FragmentScanConfigBindingImpl extends FragmentScanConfigBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The first index of each include entry is the slot of the view that contains it: the
        // toolbar sits in the root, the template item in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {10},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"item_emplate_manage"},
            new int[] {11},
            new int[] {com.welretro.common.R.layout.item_emplate_manage});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save_config_bt, 12);
        sViewsWithIds.put(R.id.linear_waybill, 13);
        sViewsWithIds.put(R.id.salesman_cl, 14);
        sViewsWithIds.put(R.id.salesman_field_tv, 15);
        sViewsWithIds.put(R.id.salesman_tips_iv, 16);
        sViewsWithIds.put(R.id.go_scan_aiv, 17);
        sViewsWithIds.put(R.id.sale_man_tv, 18);
        sViewsWithIds.put(R.id.deliver_other_tv, 19);
        sViewsWithIds.put(R.id.deliver_other_tips_iv, 20);
        sViewsWithIds.put(R.id.deliver_other_field_tv, 21);
        sViewsWithIds.put(R.id.clear_bt, 22);
        sViewsWithIds.put(R.id.car_num_cl, 23);
        sViewsWithIds.put(R.id.car_num_field_tv, 24);
        sViewsWithIds.put(R.id.img_jt, 25);
        sViewsWithIds.put(R.id.img_yt, 26);
        sViewsWithIds.put(R.id.tv_sms_limit_tips, 27);
    }

    public FragmentScanConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentScanConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, id 0 for the toolbar and id 1 for the template
        // item, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.welretro.common.util.EmojiEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.welretro.common.databinding.ItemEmplateManageBinding) bindings[11]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        // Views found through binding tags have their tags cleared here; the views found by id are
        // left as they are.
        this.emojiEditText.setTag(null);
        this.labelText.setTag(null);
        this.divider.setTag(null);
        // Registers both includes as child bindings so they are bound through this binding.
        setContainedBinding(this.emplateManageItem);
        setContainedBinding(this.toolbarItem);
        this.separatorView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.recyclerList.setTag(null);
        this.contentLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags become just the
        // full-rebind bit 0x40 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 makes every mask in executeBindings match, so all three visibility
                // groups are recomputed on the next pass.
                mDirtyFlags = 0x40L;
        }
        toolbarItem.invalidateAll();
        emplateManageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are consulted after this binding's own flags, so work in either include keeps
        // the whole screen pending.
        if (toolbarItem.hasPendingBindings()) {
            return true;
        }
        if (emplateManageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are the same ones the setters pass to notifyPropertyChanged; an unknown id leaves
        // everything unchanged and returns false.
        if (2 == variableId) {
            setShowSalesman((Boolean) variable);
        }
        else if (20 == variableId) {
            setShowCarNum((Boolean) variable);
        }
        else if (19 == variableId) {
            setShowDeliverOther((Boolean) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.MergedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSalesman(@Nullable Boolean ShowSalesman) {
        // The field is written before the flag, so the pass that the flag triggers already reads
        // the new value.
        this.mShowSalesman = ShowSalesman;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners about the change before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowCarNum(@Nullable Boolean ShowCarNum) {
        // Setting ShowCarNum ORs in 0x8, which only the 0x48 mask in executeBindings reacts to.
        this.mShowCarNum = ShowCarNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowDeliverOther(@Nullable Boolean ShowDeliverOther) {
        // Setting ShowDeliverOther ORs in 0x10, which only the 0x50 mask in executeBindings reacts
        // to.
        this.mShowDeliverOther = ShowDeliverOther;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.MergedViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes as well so their bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarItem.setLifecycleOwner(lifecycleOwner);
        emplateManageItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar and 1 the template item; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeEmplateManageItem((com.welretro.common.databinding.ItemEmplateManageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar bit 0x1; other ids return false so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmplateManageItem(com.welretro.common.databinding.ItemEmplateManageBinding EmplateManageItem, int fieldId) {
        // The same rule applies to the template item, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Working from a local copy lets setters called during this pass set fresh bits that
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read outside the lock; a setter racing this read has already marked its
        // bit, so the next pass corrects the view.
        java.lang.Boolean showSalesman = mShowSalesman;
        java.lang.Boolean showCarNum = mShowCarNum;
        java.lang.Boolean showDeliverOther = mShowDeliverOther;
        // Every derived value starts as false or 0 and is only computed when its group's mask
        // matches, so untouched groups keep their current visibility.
        int showSalesmanViewVISIBLEGONE = 0;
        int showCarNumViewVISIBLEGONE = 0;
        boolean showCarNumViewBoolean = false;
        boolean showDeliverOtherViewBoolean = false;
        int showDeliverOtherViewVISIBLEGONE = 0;
        boolean showSalesmanViewBoolean = false;

        // 0x48 is the showCarNum bit 0x8 or full rebind 0x40; for example setShowCarNum(null) sets
        // 0x8, the null check leaves the value false, and contentLayout becomes GONE.
        if ((dirtyFlags & 0x48L) != 0) {

                if (showCarNum != null) {
                    // read showCarNum
                    showCarNumViewBoolean = showCarNum;
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(showCarNumViewBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read showCarNum ? View.VISIBLE : View.GONE
                showCarNumViewVISIBLEGONE = ((showCarNumViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x50 is the showDeliverOther bit 0x10 or full rebind; true gives VISIBLE, while false or
        // null gives GONE.
        if ((dirtyFlags & 0x50L) != 0) {

                if (showDeliverOther != null) {
                    // read showDeliverOther
                    showDeliverOtherViewBoolean = showDeliverOther;
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(showDeliverOtherViewBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read showDeliverOther ? View.VISIBLE : View.GONE
                showDeliverOtherViewVISIBLEGONE = ((showDeliverOtherViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x44 is the showSalesman bit 0x4 or full rebind, and null again counts as false.
        if ((dirtyFlags & 0x44L) != 0) {

                if (showSalesman != null) {
                    // read showSalesman
                    showSalesmanViewBoolean = showSalesman;
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(showSalesmanViewBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read showSalesman ? View.VISIBLE : View.GONE
                showSalesmanViewVISIBLEGONE = ((showSalesmanViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The four views tied to showSalesman get the visibility computed above, and only when
        // that group is dirty.
        if ((dirtyFlags & 0x44L) != 0) {

            this.emojiEditText.setVisibility(showSalesmanViewVISIBLEGONE);
            this.labelText.setVisibility(showSalesmanViewVISIBLEGONE);
            this.divider.setVisibility(showSalesmanViewVISIBLEGONE);
            this.recyclerList.setVisibility(showSalesmanViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The template include is hidden through its root view, along with the separator and
            // both footer views.
            this.emplateManageItem.getRoot().setVisibility(showDeliverOtherViewVISIBLEGONE);
            this.separatorView.setVisibility(showDeliverOtherViewVISIBLEGONE);
            this.footerText.setVisibility(showDeliverOtherViewVISIBLEGONE);
            this.footerDivider.setVisibility(showDeliverOtherViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.contentLayout.setVisibility(showCarNumViewVISIBLEGONE);
        }
        // Includes are bound after this binding's own views, in a fixed order: toolbar, then
        // template item.
        executeBindingsOn(toolbarItem);
        executeBindingsOn(emplateManageItem);
    }
    // dirty flags: 0x1 toolbar, 0x2 template item, 0x4 showSalesman,
    // 0x8 showCarNum, 0x10 showDeliverOther, 0x40 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
