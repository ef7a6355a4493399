/*
 * Holds the views of a scan-settings screen so screens can reach them without lookups, plus three
 * nullable Boolean switches that the implementing class turns into visibility. The single
 * constructor takes every view in the order the subclass casts its binding array and stores each
 * one; several views are stored twice, once under a descriptive name and once under a name
 * matching its id, so both fields reach the same object. The abstract setters are where values
 * enter: the subclass stores them, marks a dirty bit and schedules a rebind.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.common.databinding.ItemEmplateManageBinding;
import com.welretro.common.util.EmojiEditText;
import com.welretro.jointdist.scan.viewmodel.MergedViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentScanConfigBinding extends ViewDataBinding {
  /**
   * Shown only when showSalesman is true in the subclass's binding pass.
   */
  @NonNull
  public final EmojiEditText emojiEditText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  /**
   * Same view object as clearBt.
   */
  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView deliverOtherField;

  @NonNull
  public final AppCompatImageView deliverOtherTipsIcon;

  @NonNull
  public final AppCompatImageView goScanIcon;

  /**
   * Included template-item binding; its root is shown only when showDeliverOther is true.
   */
  @NonNull
  public final ItemEmplateManageBinding emplateManageItem;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarItem;

  /**
   * Received as identifyQ; hidden together with the template item when showDeliverOther is false
   * or null.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout waybillLayout;

  /**
   * Received as listComments; its visibility follows showSalesman.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView saleManText;

  @NonNull
  public final ConstraintLayout salesmanLayout;

  /**
   * Received as scanConfigCl; it is the one view driven by showCarNum.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView salesmanTipsIcon;

  @NonNull
  public final Button saveConfigButton;

  /**
   * Received as tvFlyOrder; this field and footerDivider follow showDeliverOther.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatTextView smsLimitTips;

  /**
   * Null is read as false by the subclass, so a null switch hides its views instead of failing.
   */
  @Bindable
  public Boolean mShowDeliverOther;

  @Bindable
  public Boolean mShowCarNum;

  @Bindable
  public Boolean mShowSalesman;

  /**
   * Parameter order follows the binding-array order used by the subclass. carNumCl, carNumFieldTv,
   * deliverOtherTv, imgJt, imgYt and salesmanFieldTv are accepted but not kept as fields.
   */
    // Views under the names of their ids, as the screens read them.
  public final ConstraintLayout carNumCl;
  public final TextView carNumFieldTv;
  public final TextView clearBt;
  public final TextView deliverOtherFieldTv;
  public final AppCompatImageView deliverOtherTipsIv;
  public final TextView deliverOtherTv;
  public final AppCompatImageView goScanAiv;
  public final AppCompatImageView imgJt;
  public final AppCompatImageView imgYt;
  public final LinearLayout linearWaybill;
  public final TextView saleManTv;
  public final ConstraintLayout salesmanCl;
  public final TextView salesmanFieldTv;
  public final AppCompatImageView salesmanTipsIv;
  public final Button saveConfigBt;
  public final AppCompatTextView tvSmsLimitTips;

/**
 * Parameter order must match the casts in the subclass constructor, since any swap would place a
 * view in the wrong field or fail its cast.
 */
public FragmentScanConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText emojiEditText, TextView labelText, View divider, ConstraintLayout carNumCl,
      TextView carNumFieldTv, TextView clearBt, TextView deliverOtherFieldTv,
      AppCompatImageView deliverOtherTipsIv, TextView deliverOtherTv,
      AppCompatImageView goScanAiv, AppCompatImageView imgJt, AppCompatImageView imgYt,
      ItemEmplateManageBinding emplateManageItem, LayoutCommonToolbarBinding toolbarItem,
      View identifyQ, LinearLayout linearWaybill, RecyclerView listComments, TextView saleManTv,
      ConstraintLayout salesmanCl, ConstraintLayout scanConfigCl, TextView salesmanFieldTv,
      AppCompatImageView salesmanTipsIv, Button saveConfigBt, TextView tvFlyOrder,
      View tvFlyOrderIdentifyQ, AppCompatTextView tvSmsLimitTips) {
    // Passes the observed local-field count on to the base class, which sizes its listener slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiEditText = emojiEditText;
    this.labelText = labelText;
    this.divider = divider;
    this.clearText = clearBt;
    this.deliverOtherField = deliverOtherFieldTv;
    this.deliverOtherTipsIcon = deliverOtherTipsIv;
    this.goScanIcon = goScanAiv;
    this.emplateManageItem = emplateManageItem;
    this.toolbarItem = toolbarItem;
    this.separatorView = identifyQ;
    this.waybillLayout = linearWaybill;
    this.recyclerList = listComments;
    this.saleManText = saleManTv;
    this.salesmanLayout = salesmanCl;
    this.contentLayout = scanConfigCl;
    this.salesmanTipsIcon = salesmanTipsIv;
    this.saveConfigButton = saveConfigBt;
    this.footerText = tvFlyOrder;
    this.footerDivider = tvFlyOrderIdentifyQ;
    this.smsLimitTips = tvSmsLimitTips;
    // From here the fields named after ids are filled, several of them with the same objects as
    // the descriptive fields above.
    this.carNumCl = carNumCl;
    this.carNumFieldTv = carNumFieldTv;
    this.clearBt = clearBt;
    this.deliverOtherFieldTv = deliverOtherFieldTv;
    this.deliverOtherTipsIv = deliverOtherTipsIv;
    this.deliverOtherTv = deliverOtherTv;
    this.goScanAiv = goScanAiv;
    this.imgJt = imgJt;
    this.imgYt = imgYt;
    this.linearWaybill = linearWaybill;
    this.saleManTv = saleManTv;
    this.salesmanCl = salesmanCl;
    this.salesmanFieldTv = salesmanFieldTv;
    this.salesmanTipsIv = salesmanTipsIv;
    this.saveConfigBt = saveConfigBt;
    this.tvSmsLimitTips = tvSmsLimitTips;
  }

  /**
   * Implemented by the subclass, which stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setShowDeliverOther(@Nullable Boolean showDeliverOther);

  public abstract void setShowCarNum(@Nullable Boolean showCarNum);

  public abstract void setViewModel(@Nullable MergedViewModel viewModel);

  public abstract void setShowSalesman(@Nullable Boolean showSalesman);
}
