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
 * Views of fragment_sms_send_record with ids. The fields the screen reads keep the short names
 * it uses (a: date range row, b/c: end/start date, d/h/i: fail/success/total counts, f: list,
 * g: refresh layout).
 */
public abstract class FragmentSmsSendRecordBinding extends ViewDataBinding {
  @NonNull public final LinearLayout a;
  @NonNull public final TextView b;
  @NonNull public final TextView c;
  @NonNull public final TextView d;
  @NonNull public final LayoutCommonToolbarBinding layoutCommonToolbar;
  @NonNull public final LinearLayout msgFailLl;
  @NonNull public final LinearLayout msgSucessLl;
  @NonNull public final LinearLayout msgTotalLl;
  @NonNull public final RecyclerView f;
  @NonNull public final SwipeRefreshLayout g;
  @NonNull public final TextView startTimeTv;
  @NonNull public final TextView statisticalDetailFieldTv;
  @NonNull public final LinearLayout statisticalTabLl;
  @NonNull public final TextView h;
  @NonNull public final TextView i;

  protected FragmentSmsSendRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataNumLl, TextView dataSelectEndTv, TextView dataSelectStartTv, TextView failNumTv,
      LayoutCommonToolbarBinding layoutCommonToolbar, LinearLayout msgFailLl, LinearLayout msgSucessLl,
      LinearLayout msgTotalLl, RecyclerView smsSendRy, SwipeRefreshLayout srf, TextView startTimeTv,
      TextView statisticalDetailFieldTv, LinearLayout statisticalTabLl, TextView sucessNumTv,
      TextView totalNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = dataNumLl;
    this.b = dataSelectEndTv;
    this.c = dataSelectStartTv;
    this.d = failNumTv;
    this.layoutCommonToolbar = layoutCommonToolbar;
    this.msgFailLl = msgFailLl;
    this.msgSucessLl = msgSucessLl;
    this.msgTotalLl = msgTotalLl;
    this.f = smsSendRy;
    this.g = srf;
    this.startTimeTv = startTimeTv;
    this.statisticalDetailFieldTv = statisticalDetailFieldTv;
    this.statisticalTabLl = statisticalTabLl;
    this.h = sucessNumTv;
    this.i = totalNumTv;
  }
}
