/*
 * Declares the views and two bindable variables of an OCR scan screen: five included layout
 * bindings, the scanner view, a click listener and a view model. The subclass casts its binding
 * array into the constructor in a fixed order and implements setViewModel; the click listener has
 * no setter here and is set only through the subclass's setVariable.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.scan.viewmodel.MergedViewModel;
import com.welretro.jointdist.scan.widget.ZtoScannerView;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentScanOcrBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMergeInputViewBinding mergeInputView;

  @NonNull
  public final ItemOcrInputPhoneBinding ocrInputPhone;

  @NonNull
  public final UppanelListBinding uppanelList;

  @NonNull
  public final IncludeScanItemBinding scanItem;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final ZtoScannerView scannerView;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public MergedViewModel mViewModel;

  /**
   * Argument order must match the casts in the subclass; scanItemOcr is stored as scanItem.
   */
  public FragmentScanOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMergeInputViewBinding mergeInputView, ItemOcrInputPhoneBinding ocrInputPhone,
      UppanelListBinding uppanelList, IncludeScanItemBinding scanItemOcr,
      LayoutCommonToolbarBinding toolbar, ZtoScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mergeInputView = mergeInputView;
    this.ocrInputPhone = ocrInputPhone;
    this.uppanelList = uppanelList;
    this.scanItem = scanItemOcr;
    this.toolbar = toolbar;
    this.scannerView = scannerView;
  }

  public abstract void setViewModel(@Nullable MergedViewModel viewModel);
}
