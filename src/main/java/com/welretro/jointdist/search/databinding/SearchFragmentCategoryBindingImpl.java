/*
 * Applies one click listener to three text views of the category layout. setVariable sends
 * variable id 25 to setClickListener, which records the listener, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes a copy of the flags and clears them under the lock. It
 * then sets the listener on all three views when bit 0x1 or the invalidate bit 0x4 is set.
 */
package com.welretro.jointdist.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welretro.jointdist.search.R;
import com.welretro.jointdist.search.viewmodel.CategoryViewModel;

public class SearchFragmentCategoryBindingImpl extends SearchFragmentCategoryBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 come from view ids. Slots 1 to 3 are the tagged text views, and slot 0 is the
    // root.
    sViewsWithIds.put(R.id.tmp_layout1, 4);
    sViewsWithIds.put(R.id.question_ll, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  public SearchFragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots in all, numbered 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SearchFragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views arrive in reverse slot order: slot 3 becomes firstTextView and slot 1 becomes
    // thirdTextView. Slot 5 is cast to TabLayout and slot 4 to ConstraintLayout.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    // Clears the tags on the views that mapBindings found by tag.
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.thirdTextView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. It falls inside the 0x5 mask, so the listener is applied
        // on the first pass even if it was never set.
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
    // Id 25 is the click-listener variable. It is routed through the setter so that dirty-flag
    // marking and notification happen.
    if (25 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (38 == variableId) {
      // the view model is accepted but not bound in this layout
      CategoryViewModel viewModel = (CategoryViewModel) variable;
    }
    else {
      // Unknown ids return false, which tells the caller the variable was not accepted.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        // Bit 0x1 marks the listener dirty for executeBindings.
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 25, the same id that setVariable accepts.
    notifyPropertyChanged(25);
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
        // Taking a copy and then clearing under the lock means a setter that runs during execution
        // sets fresh bits for the next pass instead of being wiped out.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;

    // 0x5 is the listener bit 0x1 plus the invalidate bit 0x4. For example, after only
    // setClickListener the flags are 0x1, and 0x1 & 0x5 is nonzero, so all three views receive the
    // listener, which may be null.
    if ((dirtyFlags & 0x5L) != 0) {
        this.firstTextView.setOnClickListener(clickListener);
        this.secondTextView.setOnClickListener(clickListener);
        this.thirdTextView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
