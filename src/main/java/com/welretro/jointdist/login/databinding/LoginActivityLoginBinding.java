/*
 * Gives typed access to the login screen's views and holds its two bound variables, the click
 * handler and the login view model. The password and SMS modes each have their own container,
 * while the tab layout, the agreement check box, the three link texts and the version text are
 * shared. The concrete subclass fills the view fields through the protected constructor and
 * implements the two abstract setters; the getters only read the protected fields back.
 */
package com.welretro.jointdist.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.welretro.common.widget.ClearableEditText;
import com.welretro.jointdist.login.R;
import com.welretro.jointdist.login.viewmodel.LoginViewModel;

/**
 * Binding of login_activity_login: the views of both login modes, the view model and the click
 * handler.
 */
public abstract class LoginActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox agreementCheckBox;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final AppCompatButton verifyCodeButton;
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final ClearableEditText passwordEditText;
    @NonNull
    public final ClearableEditText accountEditText;
    @NonNull
    public final EditText verifyCodeEditText;
    @NonNull
    public final ImageView imgViewBgTx;
    @NonNull
    public final ImageView imgViewLogoTx;
    /**
     * Container of the password mode; smsLoginLayout below is the container of the SMS mode.
     */
    @NonNull
    public final LinearLayoutCompat passwordLoginLayout;
    @NonNull
    public final LinearLayoutCompat smsLoginLayout;
    @NonNull
    public final TextView loginTv;
    @NonNull
    public final LinearLayout privacyPolicyLl;
    @NonNull
    public final CommonTabLayout tabLayoutMode;
    @NonNull
    public final TextView firstLinkText;
    @NonNull
    public final TextView secondLinkText;
    @NonNull
    public final TextView thirdLinkText;
    @NonNull
    public final TextView tvVersionName;

    /**
     * Null until an implementation stores a listener here.
     */
    @Nullable
    protected View.OnClickListener mClickHandler;

    /**
     * Null until an implementation stores a view model here.
     */
    @Nullable
    protected LoginViewModel mViewModel;

    /**
     * The parameter order is the order the concrete subclass passes its views; a view added to the
     * layout must be added at the matching place in both.
     */
    protected LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox agreementCheckBox, Button loginButton, AppCompatButton verifyCodeButton,
            AppCompatCheckBox rememberCheckBox, ClearableEditText passwordEditText,
            ClearableEditText accountEditText, EditText verifyCodeEditText, ImageView imgViewBgTx,
            ImageView imgViewLogoTx, LinearLayoutCompat passwordLoginLayout,
            LinearLayoutCompat smsLoginLayout, TextView loginTv, LinearLayout privacyPolicyLl,
            CommonTabLayout tabLayoutMode, TextView firstLinkText, TextView secondLinkText,
            TextView thirdLinkText, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.loginButton = loginButton;
        this.verifyCodeButton = verifyCodeButton;
        this.rememberCheckBox = rememberCheckBox;
        this.passwordEditText = passwordEditText;
        this.accountEditText = accountEditText;
        this.verifyCodeEditText = verifyCodeEditText;
        this.imgViewBgTx = imgViewBgTx;
        this.imgViewLogoTx = imgViewLogoTx;
        this.passwordLoginLayout = passwordLoginLayout;
        this.smsLoginLayout = smsLoginLayout;
        this.loginTv = loginTv;
        this.privacyPolicyLl = privacyPolicyLl;
        this.tabLayoutMode = tabLayoutMode;
        this.firstLinkText = firstLinkText;
        this.secondLinkText = secondLinkText;
        this.thirdLinkText = thirdLinkText;
        this.tvVersionName = tvVersionName;
    }

    /**
     * getClickHandler only returns what an implementation stores in mClickHandler; nothing in this
     * class writes it.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * getViewModel only returns what an implementation stores in mViewModel; nothing in this class
     * writes it.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no overload without a parent, so pass null and false to get a detached view; a
        // null binding component is passed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_activity_login, root, attachToRoot, null);
    }

    public static LoginActivityLoginBinding bind(@NonNull View view) {
        // The view must be the root of login_activity_login; no binding component is passed.
        return (LoginActivityLoginBinding) ViewDataBinding.bind(null, view, R.layout.login_activity_login);
    }
}
