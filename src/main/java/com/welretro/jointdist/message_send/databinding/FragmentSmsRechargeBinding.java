/*
 * Abstract binding base for fragment_sms_recharge. The constructor takes eleven view arguments,
 * including the toolbar binding, but keeps only six as public fields; nowPriceTv, originPriceTv,
 * selectTv, smsComboCl and zfbIv are taken but not stored.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSmsRechargeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox agreePayAcb;
    @NonNull
    public final TextView agreementTextView;
    /**
     * The binding of the included common toolbar, not a plain view.
     */
    @NonNull
    public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull
    public final Button payButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox zfbCheckBox;
    @NonNull
    public final RecyclerView comboRecyclerView;
    /**
     * Parameter order differs from field order, and several parameters share a type, such as four
     * TextViews, so callers must pass arguments in exactly this order.
     */
    public FragmentSmsRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox agreePayAcb, com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar, TextView nowPriceTv, TextView originPriceTv, Button payButton, TextView selectTv, androidx.constraintlayout.widget.ConstraintLayout smsComboCl, RecyclerView comboRecyclerView, TextView agreementTextView, androidx.appcompat.widget.AppCompatCheckBox zfbCheckBox, ImageView zfbIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreePayAcb = agreePayAcb;
        this.toolbar = toolbar;
        this.payButton = payButton;
        this.comboRecyclerView = comboRecyclerView;
        this.agreementTextView = agreementTextView;
        this.zfbCheckBox = zfbCheckBox;
    }
}
