/*
 * Holds typed references to a screen layout with a scanner view, a sliding panel and three
 * included bindings, plus the bindable viewModel and clickListener fields whose setters a subclass
 * supplies. The constructor stores each argument under a role name and, for several, again under
 * an id name. So graphicView and graphicOverlay, slidingPanel and slidingLayout,
 * appCompatImageView and ivAutoUploadClose, and topLayout and clAutoUpload each point to one
 * object. The topArrow argument fills both imageView and tipsCloseIv, while secondImageView is
 * kept only as tipsIcon.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.welretro.jointdist.scan.viewmodel.MergedViewModel;

public abstract class FragmentMergedBinding extends ViewDataBinding {

    /**
     * Neither bindable field is set by the constructor, so both start null until the abstract
     * setters below are called.
     */
    @Bindable
    public MergedViewModel viewModel;
    @Bindable
    public android.view.View.OnClickListener clickListener;



    /**
     * How a new listener or view model reaches the views is left to the subclass; this class only
     * declares the setters.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.MergedViewModel viewModel);

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final com.welretro.jointdist.scan.camera.GraphicView graphicView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull

    public final com.welretro.jointdist.scan.databinding.IncludeMergeInputViewBinding mergeInputView;
    @NonNull

    public final com.welretro.jointdist.scan.databinding.UppanelListBinding uppanelList;
    @NonNull

    public final com.welretro.jointdist.scan.databinding.IncludeScanItemBinding scanItemView;
    @NonNull

    public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    @NonNull
    public final com.welretro.jointdist.scan.widget.ZtoScannerView scannerView;
    @NonNull
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel;
    /**
     * Holds the topArrow argument; tipsCloseIv refers to the same view.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The argument order must match the casts in the implementation. Most arguments map straight
     * to the field of the same name.
     */
      // Views under the names of their ids, as the screens read them.
  public final com.welretro.jointdist.scan.camera.GraphicView graphicOverlay;
  public final AppCompatImageView ivAutoUploadClose;
  /**
   * The only field that receives the secondImageView argument.
   */
  public final ImageView tipsCloseIv;
  public final ImageView tipsIcon;
  public final RelativeLayout tipsLl;
  public final SlidingUpPanelLayout slidingLayout;
  /**
   * Same object as topLayout, not bottomLayout.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout clAutoUpload;

/**
 * Several parameters share a type, such as topLayout and bottomLayout, or topArrow and
 * secondImageView. Swapping two of them still compiles but files views under the wrong fields.
 * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it.
 */
public FragmentMergedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.welretro.jointdist.scan.camera.GraphicView graphicView
        , com.welretro.jointdist.scan.databinding.IncludeMergeInputViewBinding mergeInputView
        , com.welretro.jointdist.scan.databinding.UppanelListBinding uppanelListView
        , com.welretro.jointdist.scan.databinding.IncludeScanItemBinding scanItemView
        , com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar, AppCompatImageView appCompatImageView, com.welretro.jointdist.scan.widget.ZtoScannerView scannerView, SlidingUpPanelLayout slidingUpPanelLayout, ImageView topArrow, ImageView secondImageView, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.graphicView = graphicView;
        this.mergeInputView = mergeInputView;
        this.uppanelList = uppanelListView;
        this.scanItemView = scanItemView;
        this.toolbar = toolbar;
        this.appCompatImageView = appCompatImageView;
        this.scannerView = scannerView;
        this.slidingPanel = slidingUpPanelLayout;
        this.imageView = topArrow;
        this.relativeLayout = relativeLayout;
    // Each alias is final and takes the same argument as a role field, so the two names refer to
    // one view for the binding's whole lifetime.
    this.graphicOverlay = graphicView;
    this.ivAutoUploadClose = appCompatImageView;
    this.tipsCloseIv = topArrow;
    this.tipsIcon = secondImageView;
    this.tipsLl = relativeLayout;
    this.slidingLayout = slidingUpPanelLayout;
    this.clAutoUpload = topLayout;
  }

}
