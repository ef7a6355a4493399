/*
 * Binds a category list screen's views to a CategoryListViewModel, whose eight LiveData fields
 * drive two visibilities, five text views and the search box. Setting the view model, or any
 * change in one of those LiveData, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the flags, re-reads and re-registers only the LiveData
 * whose bits are set, and writes the new values into the matching views. The search box is
 * two-way: typing flows back into viewModel.keyword through searchEditTextandroidTextAttrChanged,
 * and the keyword's own change then returns through the same flag path.
 */
package com.welretro.jointdist.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.CenterTextView;
import com.welretro.common.widget.ClearEditText;
import com.welretro.jointdist.search.R;
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel;

public class SearchFragmentCategoryListNewBindingImpl extends SearchFragmentCategoryListNewBinding {

    /**
     * Maps the layout ids of views that have an id but no expression to their slots in the
     * bindings array. These take slots 8 to 15, after the expression-bound slots 0 to 7, and
     * mapBindings uses this table to fill them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_layout_search, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.btn_search_wb, 10);
        sViewsWithIds.put(R.id.swipRefresh, 11);
        sViewsWithIds.put(R.id.recycler_search_result, 12);
        sViewsWithIds.put(R.id.all_select_acb, 13);
        sViewsWithIds.put(R.id.sign_receive_bt, 14);
        sViewsWithIds.put(R.id.send_sms_btn, 15);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the search box once executeBindings has installed the
        // watcher, and copies the text into viewModel.keyword.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel
            CategoryListViewModel viewModel = mViewModel;
            // With no view model or no keyword LiveData the edit is dropped: the box keeps its
            // text, but nothing is stored.
            if (viewModel != null) {
                // viewModel.keyword
                MutableLiveData<String> viewModelKeyword = viewModel.keyword;
                if (viewModelKeyword != null) {
                    // Text-watcher callbacks come on the main thread, as LiveData.setValue
                    // requires. The keyword then notifies, onFieldChange case 4 sets bit 0x10, and
                    // the rebind writes the same text back into the box.
                    viewModelKeyword.setValue(callbackArg_0);
                }
            }
        }
    };

    // bits 0-7: observed LiveData fields, bit 8: viewModel, bit 9: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and fills a 16-slot array from the binding
     * tags and sViewsWithIds. There are no included layouts here, so the includes argument is
     * null.
     */
    public SearchFragmentCategoryListNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SearchFragmentCategoryListNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields, one for each LiveData id 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 8
            , (AppCompatCheckBox) bindings[13]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (AppCompatButton) bindings[10]
            , (ClearEditText) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (LinearLayoutCompat) bindings[8]
            , (RecyclerView) bindings[12]
            , (Button) bindings[15]
            , (Button) bindings[14]
            , (SwipeRefreshLayout) bindings[11]
            , (CenterTextView) bindings[3]
            , (CenterTextView) bindings[2]
            , (CenterTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the binding tags the layout processor placed on expression-bound views, now that
        // mapping no longer needs them.
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.searchEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstCenterText.setTag(null);
        this.secondCenterText.setTag(null);
        this.thirdCenterText.setTag(null);
        this.titleTextView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-rebind bit 0x200 and schedules the first executeBindings, which reads
        // every field and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit is in every mask below and
                // any older bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; with no included bindings, this binding's
            // own flags are the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 38: id of the viewModel variable
        if (38 == variableId) {
            setViewModel((CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryListViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings sees the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in all eight read masks, since each contains 0x300. The next rebind
            // therefore re-reads every LiveData from the new view model and moves each observer to
            // it. A null view model unregisters all eight and binds null or false values.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own properties that the viewModel variable changed.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id here is the first argument of an updateLiveDataRegistration call. The ids
        // map to flag bits as: 0 canReportExpress 0x1, 1 remarkText 0x2, 2 brandName 0x4, 3
        // canReportProblem 0x8, 4 keyword 0x10, 5 scanTimeText 0x20, 6 canReportProblemNew 0x40, 7
        // phoneText 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanReportExpress((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRemarkText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBrandName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCanReportProblem((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelKeyword((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelScanTimeText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCanReportProblemNew((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneText((MutableLiveData<String>) object, fieldId);
        }
        // Unknown ids return false, so no rebind is requested.
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeViewModelCanReportExpress(MutableLiveData<Boolean> ViewModelCanReportExpress, int fieldId) {
        // Only marks the bit; the value is read later in executeBindings. Returning true asks the
        // base to schedule that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers; bit 0x20 drives the titleTextView text.
     */
    private boolean onChangeViewModelScanTimeText(MutableLiveData<String> ViewModelScanTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(MutableLiveData<String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanReportProblem(MutableLiveData<Boolean> ViewModelCanReportProblem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandName(MutableLiveData<String> ViewModelBrandName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(MutableLiveData<String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanReportProblemNew(MutableLiveData<Boolean> ViewModelCanReportProblemNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkText(MutableLiveData<String> ViewModelRemarkText, int fieldId) {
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
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // rest of this method sets fresh bits and gets its own rebind, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelCanReportExpress = null;
        Boolean viewModelCanReportExpressGetValue = null;
        LiveData<String> viewModelRemarkText = null;
        LiveData<String> viewModelBrandName = null;
        LiveData<Boolean> viewModelCanReportProblem = null;
        Boolean viewModelCanReportProblemGetValue = null;
        MutableLiveData<String> viewModelKeyword = null;
        LiveData<String> viewModelScanTimeText = null;
        LiveData<Boolean> viewModelCanReportProblemNew = null;
        Boolean viewModelCanReportProblemNewGetValue = null;
        LiveData<String> viewModelPhoneText = null;
        CategoryListViewModel viewModel = mViewModel;
        int viewModelCanReportExpressViewVISIBLEViewGONE = 0;
        int viewModelCanReportProblemViewVISIBLEViewGONE = 0;
        int viewModelCanReportProblemNewViewGONEViewVISIBLE = 0;
        String viewModelRemarkTextGetValue = null;
        String viewModelBrandNameGetValue = null;
        String viewModelKeywordGetValue = null;
        String viewModelScanTimeTextGetValue = null;
        String viewModelPhoneTextGetValue = null;

        // 0x3ff covers every field bit, the view-model bit and the full-rebind bit; with none set,
        // nothing is read and every view write below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask joins one field bit with 0x300, so a block runs when its field changed,
            // the view model changed or a full rebind was asked. For example, a keyword edit sets
            // only 0x10, so only the keyword block runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canReportExpress
                        viewModelCanReportExpress = viewModel.canReportExpress;
                    }
                    // Registers local id 0 on the current LiveData and drops any registration on
                    // an older instance; null only removes it. LiveData changes reach
                    // onFieldChange only after a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelCanReportExpress);


                    if (viewModelCanReportExpress != null) {
                        // read viewModel.canReportExpress.getValue()
                        viewModelCanReportExpressGetValue = viewModelCanReportExpress.getValue();
                    }

                    // safeUnbox maps null to false, so an unset or null canReportExpress hides the
                    // button.
                    boolean safeUnboxViewModelCanReportExpressGetValue = ViewDataBinding.safeUnbox(viewModelCanReportExpressGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                        if(safeUnboxViewModelCanReportExpressGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }

                    // true gives View.VISIBLE; false or null gives View.GONE, which also frees the
                    // button's layout space.
                    viewModelCanReportExpressViewVISIBLEViewGONE = ((safeUnboxViewModelCanReportExpressGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.remarkText
                        viewModelRemarkText = viewModel.remarkText;
                    }
                    // Local id 1; a null remarkText leaves a null text value, which clears
                    // thirdCenterText below.
                    updateLiveDataRegistration(1, viewModelRemarkText);


                    if (viewModelRemarkText != null) {
                        // read viewModel.remarkText.getValue()
                        viewModelRemarkTextGetValue = viewModelRemarkText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.brandName
                        viewModelBrandName = viewModel.brandName;
                    }
                    updateLiveDataRegistration(2, viewModelBrandName);


                    if (viewModelBrandName != null) {
                        // read viewModel.brandName.getValue()
                        viewModelBrandNameGetValue = viewModelBrandName.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canReportProblem
                        viewModelCanReportProblem = viewModel.canReportProblem;
                    }
                    // Local id 3; its value decides whether rootLayout shows.
                    updateLiveDataRegistration(3, viewModelCanReportProblem);


                    if (viewModelCanReportProblem != null) {
                        // read viewModel.canReportProblem.getValue()
                        viewModelCanReportProblemGetValue = viewModelCanReportProblem.getValue();
                    }

                    boolean safeUnboxViewModelCanReportProblemGetValue = ViewDataBinding.safeUnbox(viewModelCanReportProblemGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                        if(safeUnboxViewModelCanReportProblemGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }

                    // false or null hides rootLayout with View.GONE.
                    viewModelCanReportProblemViewVISIBLEViewGONE = ((safeUnboxViewModelCanReportProblemGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.keyword;
                    }
                    // Local id 4 is the same LiveData the inverse listener writes, so every edit
                    // returns here as bit 0x10.
                    updateLiveDataRegistration(4, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scanTimeText
                        viewModelScanTimeText = viewModel.scanTimeText;
                    }
                    updateLiveDataRegistration(5, viewModelScanTimeText);


                    if (viewModelScanTimeText != null) {
                        // read viewModel.scanTimeText.getValue()
                        viewModelScanTimeTextGetValue = viewModelScanTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canReportProblemNew
                        viewModelCanReportProblemNew = viewModel.canReportProblemNew;
                    }
                    // Local id 6; unlike the other two Boolean fields, its value is inverted
                    // below.
                    updateLiveDataRegistration(6, viewModelCanReportProblemNew);


                    if (viewModelCanReportProblemNew != null) {
                        // read viewModel.canReportProblemNew.getValue()
                        viewModelCanReportProblemNewGetValue = viewModelCanReportProblemNew.getValue();
                    }

                    // A null value reads as false here, which leaves thirdCenterText visible.
                    boolean safeUnboxViewModelCanReportProblemNewGetValue = ViewDataBinding.safeUnbox(viewModelCanReportProblemNewGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                        if(safeUnboxViewModelCanReportProblemNewGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }

                    // hidden while canReportProblemNew is true
                    viewModelCanReportProblemNewViewGONEViewVISIBLE = ((safeUnboxViewModelCanReportProblemNewGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.phoneText;
                    }
                    // Local id 7, whose text goes to secondCenterText.
                    updateLiveDataRegistration(7, viewModelPhoneText);


                    if (viewModelPhoneText != null) {
                        // read viewModel.phoneText.getValue()
                        viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                    }
            }
        }

        // View writes come in a second pass, each gated by the mask of its read, so a view changes
        // only when its source or the view model changed. Example: setViewModel sets 0x100, so
        // every write below except the watcher install runs.
        if ((dirtyFlags & 0x301L) != 0) {

            this.button.setVisibility(viewModelCanReportExpressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.rootLayout.setVisibility(viewModelCanReportProblemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so the keyword round trip does not reset the box while the user types.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Gated by the full-rebind bit alone, so the watcher is installed on each
            // invalidateAll rather than on each keyword change. setTextWatcher removes the watcher
            // it installed before, so repeated calls do not stack.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.firstCenterText, viewModelBrandNameGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.secondCenterText, viewModelPhoneTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // thirdCenterText gets its text from remarkText but its visibility from
            // canReportProblemNew; either change updates it independently.
            TextViewBindingAdapter.setText(this.thirdCenterText, viewModelRemarkTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.thirdCenterText.setVisibility(viewModelCanReportProblemNewViewGONEViewVISIBLE);
        }
        // scanTimeText fills titleTextView; a null value clears it.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelScanTimeTextGetValue);
        }
    }
}
