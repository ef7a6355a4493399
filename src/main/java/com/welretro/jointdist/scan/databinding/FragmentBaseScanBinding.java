/*
 * Abstract binding for the base scan screen: toolbar and input includes, a scanner view, a sliding
 * panel, several layouts and images, and bindable view model, click listener and scan-enabled
 * values. The constructor takes one argument per view and stores most of them under two or three
 * field names, so several public fields point at the same object. Implementations supply the view
 * model and scan flag through the abstract setters.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.welretro.jointdist.scan.viewmodel.ScanViewModel;
import com.welretro.jointdist.scan.widget.ZtoScannerView;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentBaseScanBinding extends ViewDataBinding {
  @Bindable public ScanViewModel viewModel;
  @Bindable public View.OnClickListener clickListener;
  /**
   * Boxed Boolean, so null is a possible value distinct from true and false.
   */
  @Bindable public Boolean scanEnabled;

  /**
   * Several arguments land on differently named fields: scanningView goes to scannerView,
   * ntImageWord to imageView, cornerTabcl to relativeLayout.
   */
    // Parts under the names the scan screens use (the ids of the includes and views).
  public final LayoutCommonToolbarBinding inclToolbar;
  /**
   * The include fields alias the descriptive ones; for example inclRlv is the same binding object
   * as uppanelList, and inclInputSign the same as qsScanInputView.
   */
  public final UppanelListNewBinding inclRlv;
  public final IncludeScanPjItemBinding inclScan;
  public final IncludeScanInputViewBinding inclInput;
  public final IncludeDjScanInputViewBinding inclInputDj;
  public final IncludeDpScanInputViewBinding inclInputDp;
  public final IncludeFjScanInputViewBinding inclInputFj;
  public final IncludeFpScanInputViewBinding inclInputFp;
  public final IncludeQsScanInputViewBinding inclInputSign;
  /**
   * slidingLayout and slidingPanel hold the same SlidingUpPanelLayout.
   */
  public final SlidingUpPanelLayout slidingLayout;
  public final AppCompatEditText etBillCode;
  public final ConstraintLayout llInput;
  public final AppCompatTextView tvInputConfirm;
  public final ConstraintLayout clAutoUpload;
  /**
   * flScanContainer is the same ZtoScannerView instance as scannerView.
   */
  public final ZtoScannerView flScanContainer;
  /**
   * clContent is the leftLayout argument, not a separate view.
   */
  public final ConstraintLayout clContent;
  /** The auto-upload tip text; set by the implementation (it is a bound view there). */
  public AppCompatTextView tvAutoUpload;

  // Views under the names of their ids, as the screens read them.
  public final ConstraintLayout conLayoutInsert;
  public final AppCompatEditText editQuery;
  public final AppCompatImageView imgViewScan;
  public final AppCompatTextView insert;
  public final AppCompatImageView ivAutoUploadClose;
  /**
   * tipsCloseIv and tipsLl are the ntImageWord and cornerTabcl arguments, so they are the same
   * objects as imageView and relativeLayout.
   */
  public final ImageView tipsCloseIv;
  public final ImageView tipsIcon;
  public final RelativeLayout tipsLl;

/**
 * Parameters are positional and must line up with the implementation's casts; scanLightImage and
 * topImage have no descriptive field and are kept only as imgViewScan and tipsIcon.
 */
public FragmentBaseScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatEditText inputEditText,
      ConstraintLayout leftLayout, AppCompatImageView scanLightImage,
      ConstraintLayout rightLayout, IncludeScanInputViewBinding scanInputView,
      IncludeDjScanInputViewBinding djScanInputView,
      IncludeDpScanInputViewBinding dpScanInputView,
      IncludeFjScanInputViewBinding fjScanInputView,
      IncludeFpScanInputViewBinding fpScanInputView,
      IncludeQsScanInputViewBinding qsScanInputView, UppanelListNewBinding uppanelList,
      IncludeScanPjItemBinding scanPjItem, LayoutCommonToolbarBinding toolbar,
      AppCompatTextView titleText, AppCompatImageView backImage,
      ZtoScannerView scanningView, SlidingUpPanelLayout slidingPanel, ImageView ntImageWord,
      ImageView topImage, RelativeLayout cornerTabcl) {
    super(_bindingComponent, _root, _localFieldCount);
    // Descriptive fields are assigned first, then the include and id-named aliases; the order has
    // no effect, because each final field is set exactly once.
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.inputEditText = inputEditText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.scanInputView = scanInputView;
    this.djScanInputView = djScanInputView;
    this.dpScanInputView = dpScanInputView;
    this.fjScanInputView = fjScanInputView;
    this.fpScanInputView = fpScanInputView;
    this.qsScanInputView = qsScanInputView;
    this.uppanelList = uppanelList;
    this.scanPjItem = scanPjItem;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.backImage = backImage;
    this.scannerView = scanningView;
    this.slidingPanel = slidingPanel;
    this.imageView = ntImageWord;
    this.relativeLayout = cornerTabcl;
    this.inclToolbar = toolbar;
    this.inclRlv = uppanelList;
    this.inclScan = scanPjItem;
    this.inclInput = scanInputView;
    this.inclInputDj = djScanInputView;
    this.inclInputDp = dpScanInputView;
    this.inclInputFj = fjScanInputView;
    this.inclInputFp = fpScanInputView;
    this.inclInputSign = qsScanInputView;
    this.slidingLayout = slidingPanel;
    this.etBillCode = inputEditText;
    // bottomLayout is reachable as bottomLayout, llInput and conLayoutInsert.
    this.llInput = bottomLayout;
    // titleText is also exposed as tvInputConfirm and insert.
    this.tvInputConfirm = titleText;
    // topLayout doubles as clAutoUpload.
    this.clAutoUpload = topLayout;
    this.flScanContainer = scanningView;
    this.clContent = leftLayout;
    this.conLayoutInsert = bottomLayout;
    // inputEditText doubles as etBillCode and editQuery, so text read through any of the three
    // names comes from one field.
    this.editQuery = inputEditText;
    this.imgViewScan = scanLightImage;
    this.insert = titleText;
    // backImage is also ivAutoUploadClose.
    this.ivAutoUploadClose = backImage;
    this.tipsCloseIv = ntImageWord;
    this.tipsIcon = topImage;
    this.tipsLl = cornerTabcl;
  }

  @NonNull
  public final ConstraintLayout topLayout;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final AppCompatEditText inputEditText;
  @NonNull
  public final ConstraintLayout leftLayout;
  /**
   * rightLayout is the only layout kept under a single name.
   */
  @NonNull
  public final ConstraintLayout rightLayout;
  @NonNull
  public final IncludeScanInputViewBinding scanInputView;
  @NonNull
  public final IncludeDjScanInputViewBinding djScanInputView;
  @NonNull
  public final IncludeDpScanInputViewBinding dpScanInputView;
  @NonNull
  public final IncludeFjScanInputViewBinding fjScanInputView;
  @NonNull
  public final IncludeFpScanInputViewBinding fpScanInputView;
  @NonNull
  public final IncludeQsScanInputViewBinding qsScanInputView;
  @NonNull
  public final UppanelListNewBinding uppanelList;
  @NonNull
  public final IncludeScanPjItemBinding scanPjItem;
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatImageView backImage;
  @NonNull
  public final ZtoScannerView scannerView;
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RelativeLayout relativeLayout;

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  /**
   * Takes a nullable Boolean, matching the boxed scanEnabled field.
   */
  public abstract void setScanEnabled(@Nullable Boolean scanEnabled);
}
