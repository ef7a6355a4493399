package com.welretro.jointdist.message_send.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Views of fragment_sms_send_record with ids.
 */
public abstract class FragmentSmsSendRecordBinding extends ViewDataBinding {
  @NonNull public final LinearLayout dataNumLl;
  @NonNull public final TextView dataSelectEndTv;
  @NonNull public final TextView dataSelectStartTv;
  @NonNull public final TextView failNumTv;
  @NonNull public final LayoutCommonToolbarBinding layoutCommonToolbar;
  @NonNull public final LinearLayout msgFailLl;
  @NonNull public final LinearLayout msgSucessLl;
  @NonNull public final LinearLayout msgTotalLl;
  @NonNull public final RecyclerView smsSendRy;
  @NonNull public final SwipeRefreshLayout srf;
  @NonNull public final TextView startTimeTv;
  @NonNull public final TextView statisticalDetailFieldTv;
  @NonNull public final LinearLayout statisticalTabLl;
  @NonNull public final TextView sucessNumTv;
  @NonNull public final TextView totalNumTv;

  protected FragmentSmsSendRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataNumLl, TextView dataSelectEndTv, TextView dataSelectStartTv, TextView failNumTv,
      LayoutCommonToolbarBinding layoutCommonToolbar, LinearLayout msgFailLl, LinearLayout msgSucessLl,
      LinearLayout msgTotalLl, RecyclerView smsSendRy, SwipeRefreshLayout srf, TextView startTimeTv,
      TextView statisticalDetailFieldTv, LinearLayout statisticalTabLl, TextView sucessNumTv,
      TextView totalNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNumLl = dataNumLl;
    this.dataSelectEndTv = dataSelectEndTv;
    this.dataSelectStartTv = dataSelectStartTv;
    this.failNumTv = failNumTv;
    this.layoutCommonToolbar = layoutCommonToolbar;
    this.msgFailLl = msgFailLl;
    this.msgSucessLl = msgSucessLl;
    this.msgTotalLl = msgTotalLl;
    this.smsSendRy = smsSendRy;
    this.srf = srf;
    this.startTimeTv = startTimeTv;
    this.statisticalDetailFieldTv = statisticalDetailFieldTv;
    this.statisticalTabLl = statisticalTabLl;
    this.sucessNumTv = sucessNumTv;
    this.totalNumTv = totalNumTv;
  }
}
