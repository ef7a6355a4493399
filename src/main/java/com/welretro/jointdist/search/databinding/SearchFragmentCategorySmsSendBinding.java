/*
 * Declares the view fields and the nullable visible variable for the SMS send screen's binding.
 * The implementation class supplies the code that stores that variable and applies it to the
 * views.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.common.databinding.ItemEmplateManageBinding;
import com.welretro.common.util.EmojiEditText;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class SearchFragmentCategorySmsSendBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setVisible; executeBindings in the implementation reads it and
   * treats null as false.
   */
  @Bindable
  public Boolean mVisible;

  @NonNull
  public final EmojiEditText smsEditText;

  @NonNull
  public final TextView smsModuleText;

  @NonNull
  public final View topView;

  @NonNull
  public final RecyclerView expressList;

  /**
   * Included layouts are held as their own binding objects, so their inner views are reached
   * through these fields.
   */
  @NonNull
  public final ItemEmplateManageBinding emplateItem;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveConfigButton;

  @NonNull
  public final View smsModuleView;

  @NonNull
  public final AppCompatTextView smsLimitTips;

  public SearchFragmentCategorySmsSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiEditText smsEditText, TextView smsModuleText, View topView,
      RecyclerView expressList, ItemEmplateManageBinding emplateItem,
      LayoutCommonToolbarBinding toolbar, View dividerLine, RecyclerView recyclerView,
      Button saveConfigButton, TextView smsModuleTv, View smsModuleView,
      AppCompatTextView smsLimitTips) {
    // The local field count tells the base how many observable slots to track; the implementation
    // passes 2, one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.smsEditText = smsEditText;
    this.smsModuleText = smsModuleText;
    this.topView = topView;
    this.expressList = expressList;
    this.emplateItem = emplateItem;
    this.toolbar = toolbar;
    this.dividerLine = dividerLine;
    this.recyclerView = recyclerView;
    this.saveConfigButton = saveConfigButton;
    this.smsModuleView = smsModuleView;
    this.smsLimitTips = smsLimitTips;
  }

  /**
   * Implementations store the value and schedule a rebind, so no view changes until
   * executeBindings runs.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    // Returns null until setVisible has been called.
    return mVisible;
  }
}
