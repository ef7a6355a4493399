/*
 * Binds the category list layout to a CategoryListViewModel, a click listener and an included
 * toolbar. The setters and the LiveData change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings takes a copy of those bits, re-reads remark and keyword where needed,
 * re-registers their observers, and pushes the values and the listener onto the views. The search
 * field is two-way: keyword flows into it, and searchTextListener writes edits back. Invalidation,
 * pending checks, the lifecycle owner and execution all pass down to the toolbar binding.
 */
package com.welretro.jointdist.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welretro.jointdist.search.R;
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel;

public class SearchFragmentCategoryListBindingImpl extends SearchFragmentCategoryListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: 0 is the root, 1 to 8 are the tagged views, 9 is the included toolbar, and
    // 10 to 13 are views mapped by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {9},
            new int[] { com.welretro.lib_base.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slots mapped by id start at 10, right after the include in slot 9.
    sViewsWithIds.put(R.id.lin_layout_search, 10);
    sViewsWithIds.put(R.id.swipRefresh, 11);
    sViewsWithIds.put(R.id.recycler_search_result, 12);
    sViewsWithIds.put(R.id.bottom_tab_cl, 13);
  }

  public SearchFragmentCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 14-entry array once, and the private constructor consumes it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SearchFragmentCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed local fields: 0 is viewModel.remark, 1 is viewModel.keyword and 2 is the
    // toolbar binding, matching the switch in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (com.welretro.common.widget.ClearEditText) bindings[1]
        , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[7]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.checkBox.setTag(null);
    this.button.setTag(null);
    this.actionButton.setTag(null);
    this.searchEditText.setTag(null);
    // Marks this binding as the container of the toolbar binding.
    this.setContainedBinding(this.toolbarBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleTextView.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.hintTextView.setTag(null);
    setRootTag(root);
    // Starts the first full bind by way of the invalidate bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the invalidate-all bit. It is part of every mask in executeBindings (0x31, 0x32,
        // 0x28 and 0x20), so the first pass sets every view.
        mDirtyFlags = 0x20L;
    }
    // The included toolbar is invalidated along with this binding.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding stays pending while the toolbar still has work.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 26 maps to the click listener and id 38 to the view model; any other id returns false.
    if (26 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (38 == variableId) {
      setViewModel((com.welretro.jointdist.search.viewmodel.CategoryListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        // Bit 0x8 marks the listener, which is checked by the 0x28 mask.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.welretro.jointdist.search.viewmodel.CategoryListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x10 marks the view model. It belongs to both 0x31 and 0x32, so a new model re-reads
        // both remark and keyword.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is also passed down so the toolbar binding has the same lifecycle owner as this
    // one.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These local ids match the updateLiveDataRegistration calls in executeBindings: 0 is
        // remark and 1 is keyword.
        return onChangeViewModelRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeToolbarBinding((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
    // Only field id 0 counts; it sets bit 0x2 so that keyword is read again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemark, int fieldId) {
    // Only field id 0 counts; it sets bit 0x1 so that remark is read again and the hint text is
    // refreshed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding ToolbarBinding, int fieldId) {
    // Bit 0x4 keeps the binding pending. The toolbar is executed on every pass regardless of this
    // bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes a copy of the flags and clears them under the lock, so changes made during this
        // pass set bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelRemarkGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
    com.welretro.jointdist.search.viewmodel.CategoryListViewModel viewModel = mViewModel;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String viewModelKeywordGet = null;

    // 0x31 is remark 0x1, view model 0x10 and invalidate 0x20 combined. For example, a new remark
    // value sets only 0x1, so this block and the hint-text update run while the 0x32 keyword
    // blocks are skipped.
    if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.remark;
                }
                // Runs even when the view model is null; registering null at slot 0 drops the
                // observer on any previous remark LiveData.
                updateLiveDataRegistration(0, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.remark.getValue()
                    viewModelRemarkGet = viewModelRemark.getValue();
                }
    }
    // 0x32 is keyword 0x2, view model 0x10 and invalidate 0x20 combined.
    if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                // Re-registers slot 1 against the current keyword LiveData, or against null when
                // there is no model.
                updateLiveDataRegistration(1, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGet = viewModelKeyword.getValue();
                }
    }
    // 0x28 is listener 0x8 plus invalidate 0x20. All seven views share the one listener, which may
    // be null.
    if ((dirtyFlags & 0x28L) != 0) {
        this.checkBox.setOnClickListener(clickListener);
        this.button.setOnClickListener(clickListener);
        this.actionButton.setOnClickListener(clickListener);
        this.titleTextView.setOnClickListener(clickListener);
        this.leftButton.setOnClickListener(clickListener);
        this.rightButton.setOnClickListener(clickListener);
        this.hintTextView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // viewModelKeywordGet stays null when the view model or its keyword LiveData is null.
        TextViewBindingAdapter.setText(this.searchEditText, viewModelKeywordGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The watcher is attached only on a full invalidate, and only the inverse listener for
        // text changes is supplied.
        TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The remark value is written into the hint text view.
        TextViewBindingAdapter.setText(this.hintTextView, viewModelRemarkGet);
    }
    // The toolbar is executed after this binding's own views, on every pass.
    executeBindingsOn(toolbarBinding);
  }
  // writes the edited search text back into viewModel.keyword
  public InverseBindingListener searchTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Reads the current text of the search field as a String.
          String text = TextViewBindingAdapter.getTextString(searchEditText);
          CategoryListViewModel viewModel = mViewModel;
          // If either the view model or its keyword is null, the edit is not stored.
          if (viewModel != null) {
              MutableLiveData<String> viewModelKeyword = viewModel.keyword;
              if (viewModelKeyword != null) {
                  // LiveData.setValue must be called on the main thread. It notifies the keyword
                  // observer registered at slot 1, which sets bit 0x2 and leads to another bind.
                  viewModelKeyword.setValue(text);
              }
          }
      }
  };
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.remark
      flag 1 (0x2L): viewModel.keyword
      flag 2 (0x4L): toolbarBinding
      flag 3 (0x8L): clickListener
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
