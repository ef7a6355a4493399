/*
 * Holds the views of the SMS waybill send screen for fragment code: the toolbar include, the two
 * date selectors, the status selector, the select-all box, the resend button and the refreshable
 * list. A subclass casts these from its slot array and hands them to the constructor, which stores
 * them once in final fields.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentSmsSendWaybillBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox allSelectAcb;

    /**
     * A child binding for the included toolbar rather than a plain view; the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final LayoutCommonToolbarBinding layoutCommonToolbar;

    @NonNull
    public final android.widget.Button resendBt;

    @NonNull
    public final android.widget.TextView selectEndTv;

    @NonNull
    public final android.widget.TextView selectStartTv;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout sendListSrf;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView smsSendListRy;

    @NonNull
    public final android.widget.LinearLayout stateSelectLl;

    @NonNull
    public final android.widget.TextView statusSelectFieldTv;

    /**
     * Called by the subclass with views in its slot order; _localFieldCount goes up to
     * ViewDataBinding so it knows how many observed fields to track, which the subclass sets to
     * one for the toolbar.
     */
    public FragmentSmsSendWaybillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox allSelectAcb
        , LayoutCommonToolbarBinding layoutCommonToolbar
        , android.widget.Button resendBt
        , ConstraintLayout resendCl
        , android.widget.TextView selectEndTv
        , android.widget.TextView selectStartTv
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout sendListSrf
        , androidx.recyclerview.widget.RecyclerView smsSendListRy
        , android.widget.TextView startTimeTv
        , android.widget.LinearLayout stateSelectLl
        , android.widget.TextView statusSelectFieldTv
        , android.widget.ImageView statusSelectIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSelectAcb = allSelectAcb;
        this.layoutCommonToolbar = layoutCommonToolbar;
        this.resendBt = resendBt;
        this.selectEndTv = selectEndTv;
        this.selectStartTv = selectStartTv;
        this.sendListSrf = sendListSrf;
        this.smsSendListRy = smsSendListRy;
        this.stateSelectLl = stateSelectLl;
        this.statusSelectFieldTv = statusSelectFieldTv;
    }

}
