/*
 * Holds the SMS management screen's views under the names its code reads, and nothing else: there
 * are no variables and no inflate or bind methods, so a concrete subclass must call the protected
 * constructor with the views in parameter order. Several constructor parameters carry names that
 * differ from the fields they fill, so renaming one side never renames the other.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;
import com.welretro.lib_base.widget.SettingView;

/**
 * Views of fragment_message_send with ids, under the names the SMS management screen reads:
 * the remaining count (surplusText), today's totals, the recharge button (recordEntry), the
 * statistics card (smsEntry) and the three setting rows.
 */
public abstract class FragmentMessageSendBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the toolbar's own views are reached through its fields.
   */
  @NonNull public final LayoutCommonToolbarBinding toolbar;
  @NonNull public final LinearLayoutCompat linSettingItem;
  @NonNull public final SettingView templateManageItem;
  @NonNull public final LinearLayout msgFailLl;
  @NonNull public final SettingView rechargeRecordItem;
  @NonNull public final ConstraintLayout msgRemainCl;
  @NonNull public final TextView msgRemainFieldTv;
  @NonNull public final SettingView sendRecordItem;
  @NonNull public final ConstraintLayout smsEntry;
  @NonNull public final LinearLayout msgSendStatisticalLl;
  @NonNull public final TextView msgSendStatisticalTv;
  @NonNull public final TextView msgSendTipTv;
  @NonNull public final LinearLayout msgSendingLl;
  @NonNull public final LinearLayout msgSucessLl;
  @NonNull public final LinearLayout msgTotalLl;
  @NonNull public final Button recordEntry;
  @NonNull public final TextView failText;
  @NonNull public final TextView successText;
  @NonNull public final TextView totalText;
  @NonNull public final TextView sendingText;
  @NonNull public final TextView surplusText;

  /**
   * Parameter order is the contract with the subclass: twenty-one views, the toolbar first, then
   * the rest in the character order of the parameter names; a view passed in the wrong place is
   * stored under the wrong field or fails a cast.
   */
  protected FragmentMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding toolbar, LinearLayoutCompat linSettingItem, SettingView manageTemplateSv,
      LinearLayout msgFailLl, SettingView msgRechargeRecordSv, ConstraintLayout msgRemainCl,
      TextView msgRemainFieldTv, SettingView msgSendRecordSv, ConstraintLayout msgSendStatisticalCl,
      LinearLayout msgSendStatisticalLl, TextView msgSendStatisticalTv, TextView msgSendTipTv,
      LinearLayout msgSendingLl, LinearLayout msgSucessLl, LinearLayout msgTotalLl, Button rechargeBt,
      TextView sendFailTv, TextView sendSucessTv, TextView sendTotalTv, TextView sendingTv,
      TextView smsRemainNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.linSettingItem = linSettingItem;
    // manageTemplateSv is stored as templateManageItem, msgRechargeRecordSv as rechargeRecordItem,
    // and msgSendRecordSv as sendRecordItem.
    this.templateManageItem = manageTemplateSv;
    this.msgFailLl = msgFailLl;
    this.rechargeRecordItem = msgRechargeRecordSv;
    this.msgRemainCl = msgRemainCl;
    this.msgRemainFieldTv = msgRemainFieldTv;
    this.sendRecordItem = msgSendRecordSv;
    // smsEntry is the container passed as msgSendStatisticalCl; msgSendStatisticalLl keeps its own
    // name.
    this.smsEntry = msgSendStatisticalCl;
    this.msgSendStatisticalLl = msgSendStatisticalLl;
    this.msgSendStatisticalTv = msgSendStatisticalTv;
    this.msgSendTipTv = msgSendTipTv;
    this.msgSendingLl = msgSendingLl;
    this.msgSucessLl = msgSucessLl;
    this.msgTotalLl = msgTotalLl;
    // The Button parameter rechargeBt becomes recordEntry; the rows named with Item are
    // SettingViews, not this button.
    this.recordEntry = rechargeBt;
    // The counts map by position: sendFailTv, sendSucessTv, sendTotalTv and sendingTv become
    // failText, successText, totalText and sendingText.
    this.failText = sendFailTv;
    this.successText = sendSucessTv;
    this.totalText = sendTotalTv;
    this.sendingText = sendingTv;
    // smsRemainNumTv becomes surplusText.
    this.surplusText = smsRemainNumTv;
  }
}
