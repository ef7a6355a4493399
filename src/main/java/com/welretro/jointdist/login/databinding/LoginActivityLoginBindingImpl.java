/*
 * Keeps the login screen's views and a LoginViewModel's LiveData fields in step in both
 * directions. Setters and LiveData change callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, re-reads just the LiveData the bits
 * name, re-registers observers, and pushes values into the checkboxes, text fields, verify button
 * and the two login panels. The five InverseBindingListener fields run the opposite way, copying
 * what the user typed or checked back into the view model's MutableLiveData. Bits 0x1 to 0x80
 * stand for the eight observed LiveData slots, 0x100 for the click handler, 0x200 for the view
 * model and 0x400 for a full refresh.
 */
package com.welretro.jointdist.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.flyco.tablayout.CommonTabLayout;
import com.welretro.common.widget.ClearableEditText;
import com.welretro.jointdist.login.R;
import com.welretro.jointdist.login.viewmodel.LoginViewModel;

public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding  {

    /**
     * Views found by resource id rather than by layout tag, each mapped to its slot in the
     * bindings array handed to the constructor; slots 13 to 18 are filled only through this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_view_logo_tx, 13);
        sViewsWithIds.put(R.id.img_view_bg_tx, 14);
        sViewsWithIds.put(R.id.login_tv, 15);
        sViewsWithIds.put(R.id.tab_layout_mode, 16);
        sViewsWithIds.put(R.id.privacy_policy_ll, 17);
        sViewsWithIds.put(R.id.tv_version_name, 18);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener agreeCheckListener = new InverseBindingListener() {
        // Fires when agreementCheckBox changes state and writes the new checked value into
        // viewModel.agreementChecked; it does nothing when either the view model or that LiveData
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked.getValue()
            boolean checked = agreementCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;
            // viewModel.agreementChecked
            MutableLiveData<Boolean> viewModelAgreementChecked = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // Setting the LiveData notifies this binding's own observer, so the next
            // executeBindings pushes the same value back. CompoundButtonBindingAdapter.setChecked
            // skips the write when the box already has that state, which stops the round trip from
            // looping.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAgreementChecked = viewModel.agreementChecked;

                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {
                    viewModelAgreementChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for rememberCheckBox: its checked state is stored into
     * viewModel.rememberAccount, with no effect while the view model or that LiveData is null.
     */
    public InverseBindingListener rememberCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rememberAccount.getValue()
            boolean checked = rememberCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rememberAccount != null
            boolean viewModelRememberAccountJavaLangObjectNull = false;
            // viewModel.rememberAccount
            MutableLiveData<Boolean> viewModelRememberAccount = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRememberAccount = viewModel.rememberAccount;

                viewModelRememberAccountJavaLangObjectNull = (viewModelRememberAccount) != (null);
                if (viewModelRememberAccountJavaLangObjectNull) {
                    viewModelRememberAccount.setValue(checked);
                }
            }
        }
    };
    /**
     * Reads passwordEditText and stores its text into viewModel.password; executeBindings attaches
     * it to passwordEditText.
     */
    public InverseBindingListener employeeNumListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String passwordGetValue = TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            MutableLiveData<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(passwordGetValue);
                }
            }
        }
    };
    /**
     * Reads accountEditText and stores its text into viewModel.account; executeBindings attaches
     * it to accountEditText.
     */
    public InverseBindingListener smsCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            java.lang.String accountGetValue = TextViewBindingAdapter.getTextString(accountEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.account
            MutableLiveData<String> viewModelAccount = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    viewModelAccount.setValue(accountGetValue);
                }
            }
        }
    };
    /**
     * Reads verifyCodeEditText and stores its text into viewModel.verifyCode; executeBindings
     * attaches it to verifyCodeEditText.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.getValue()
            java.lang.String verifyCodeGetValue = TextViewBindingAdapter.getTextString(verifyCodeEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel.verifyCode
            MutableLiveData<String> viewModelVerifyCode = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {
                    viewModelVerifyCode.setValue(verifyCodeGetValue);
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x400.
     */
    public long mDirtyFlags = -1L;

    /**
     * 19 is the size of the bindings array, slots 0 to 18, which mapBindings fills from layout
     * tags and from sViewsWithIds.
     */
    public LoginActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private LoginActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observable local fields, matching the slots 0 to 7 used
        // by updateLiveDataRegistration and onFieldChange. Each cast relies on its slot holding
        // the view type that the layout declares.
        super(bindingComponent, root, 8
            , (AppCompatCheckBox) bindings[8]
            , (Button) bindings[11]
            , (AppCompatButton) bindings[4]
            , (AppCompatCheckBox) bindings[7]
            , (ClearableEditText) bindings[6]
            , (ClearableEditText) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[2]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[17]
            , (CommonTabLayout) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            );
        // initialize components
        this.agreementCheckBox.setTag(null);
        // The layout tags were only needed by mapBindings to locate these views, so they are
        // cleared here and in the surrounding lines once each view sits in its field.
        this.loginButton.setTag(null);
        this.verifyCodeButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.passwordEditText.setTag(null);
        this.accountEditText.setTag(null);
        this.verifyCodeEditText.setTag(null);
        this.passwordLoginLayout.setTag(null);
        this.smsLoginLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.firstLinkText.setTag(null);
        this.secondLinkText.setTag(null);
        this.thirdLinkText.setTag(null);

        // Marks the root view with this binding, so the binding can later be recovered from the
        // view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings. That first pass is
        // also the one that installs the inverse listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, under the same lock that the setters and
        // executeBindings take.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x400 is part of every mask that executeBindings
                // tests, so this one bit refreshes every view and makes any narrower pending bits
                // redundant.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves both fields untouched and returns false, so the caller can
        // tell that no setter here took the value.
        if (26 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x100 lies outside the 0x6ff mask in executeBindings. A new handler alone therefore
            // skips all view model reads, and only the 0x500 block re-attaches click listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every view model mask. Swapping the view model therefore re-reads all
            // eight LiveData fields and moves each observer registration to the new object's
            // LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each case casts the
        // object to the LiveData type registered in that slot and sets the matching dirty bit,
        // from 0x1 for slot 0 to 0x80 for slot 7. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyButtonText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAgreementChecked((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPasswordLogin((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRememberAccount((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAccount((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelVerifyCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerifyButtonText(MutableLiveData<String> ViewModelVerifyButtonText, int fieldId) {
        // Only fieldId 0, the id that LiveData observation reports on a value change and that the
        // mapper's name table lists as "_all", marks slot 0 dirty. Any other id returns false and
        // leaves the flags alone. Bit 0x1 makes the next pass re-read verifyButtonText and set the
        // verify button's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, so the next pass refreshes only passwordEditText's text.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, so the next pass refreshes only verifyCodeButton's enabled state.
     */
    private boolean onChangeViewModelVerifyButtonEnabled(MutableLiveData<Boolean> ViewModelVerifyButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, so the next pass refreshes only agreementCheckBox's checked state.
     */
    private boolean onChangeViewModelAgreementChecked(MutableLiveData<Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, so the next pass recomputes the visibility of both login panels together.
     */
    private boolean onChangeViewModelIsPasswordLogin(MutableLiveData<Boolean> ViewModelIsPasswordLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, so the next pass refreshes only rememberCheckBox's checked state.
     */
    private boolean onChangeViewModelRememberAccount(MutableLiveData<Boolean> ViewModelRememberAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, so the next pass refreshes only accountEditText's text.
     */
    private boolean onChangeViewModelAccount(MutableLiveData<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, so the next pass refreshes only verifyCodeEditText's text.
     */
    private boolean onChangeViewModelVerifyCode(MutableLiveData<String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that lands while the views are being updated
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSmsLoginVisibitity = 0;
        LiveData<java.lang.Boolean> viewModelVerifyButtonEnabled = null;
        int viewModelPwdLoginVisibitity = 0;
        LiveData<java.lang.String> viewModelVerifyButtonText = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean viewModelIsPasswordLoginGetValue = false;
        LiveData<java.lang.Boolean> viewModelIsPasswordLogin = null;
        LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelVerifyButtonTextGetValue = null;
        boolean viewModelVerifyButtonEnabledGetValue = false;
        java.lang.String viewModelPasswordGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
        MutableLiveData<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelVerifyCodeGetValue = null;
        MutableLiveData<java.lang.String> viewModelAccount = null;
        boolean viewModelAgreementCheckedGetValue = false;
        MutableLiveData<java.lang.Boolean> viewModelRememberAccount = null;
        java.lang.String viewModelAccountGetValue = null;
        MutableLiveData<java.lang.String> viewModelPassword = null;
        boolean viewModelRememberAccountGetValue = false;

        // 0x6ff covers full refresh, a view model swap and the eight LiveData bits, but not 0x100,
        // so a change of the click handler alone reads nothing from the view model.
        if ((dirtyFlags & 0x6ffL) != 0) {


                // Each block tests 0x600 plus its own bit. For example, a change in
                // viewModel.account sets 0x40, so only the 0x640 block runs and only
                // accountEditText is touched, while 0x200 or 0x400 enters every block.
                if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.verifyButtonText
                            viewModelVerifyButtonText = viewModel.verifyButtonText;
                        }
                        // Registration runs even when the view model is null. Passing null drops
                        // the observer held for slot 0, so an old view model's LiveData stops
                        // marking this binding dirty.
                        updateLiveDataRegistration(0, viewModelVerifyButtonText);


                        if (viewModelVerifyButtonText != null) {
                            // read viewModel.verifyButtonText.getValue()
                            viewModelVerifyButtonTextGetValue = viewModelVerifyButtonText.getValue();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateLiveDataRegistration(1, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.verifyButtonEnabled
                            viewModelVerifyButtonEnabled = viewModel.verifyButtonEnabled;
                        }
                        updateLiveDataRegistration(2, viewModelVerifyButtonEnabled);


                        // read viewModel.verifyButtonEnabled.getValue(), null counts as false
                        viewModelVerifyButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelVerifyButtonEnabled != null ? viewModelVerifyButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.agreementChecked
                            viewModelAgreementChecked = viewModel.agreementChecked;
                        }
                        updateLiveDataRegistration(3, viewModelAgreementChecked);


                        // read viewModel.agreementChecked.getValue(), null counts as false
                        viewModelAgreementCheckedGetValue = ViewDataBinding.safeUnbox(viewModelAgreementChecked != null ? viewModelAgreementChecked.getValue() : null);
                }
                // Example: isPasswordLogin true gives passwordLoginLayout VISIBLE and
                // smsLoginLayout INVISIBLE; false, or a null view model or value, gives the
                // reverse, so the SMS panel shows by default. INVISIBLE keeps the hidden panel's
                // space in the layout.
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPasswordLogin
                            viewModelIsPasswordLogin = viewModel.isPasswordLogin;
                        }
                        updateLiveDataRegistration(4, viewModelIsPasswordLogin);


                        // read viewModel.isPasswordLogin.getValue(), null counts as false
                        viewModelIsPasswordLoginGetValue = ViewDataBinding.safeUnbox(viewModelIsPasswordLogin != null ? viewModelIsPasswordLogin.getValue() : null);


                        if((dirtyFlags & 0x610L) != 0) {
                            if(viewModelIsPasswordLoginGetValue) {
                                dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read viewModel.isPasswordLogin.getValue() ? View.INVISIBLE : View.VISIBLE
                        viewModelSmsLoginVisibitity = ((viewModelIsPasswordLoginGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read viewModel.isPasswordLogin.getValue() ? View.VISIBLE : View.INVISIBLE
                        viewModelPwdLoginVisibitity = ((viewModelIsPasswordLoginGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rememberAccount
                            viewModelRememberAccount = viewModel.rememberAccount;
                        }
                        updateLiveDataRegistration(5, viewModelRememberAccount);


                        // read viewModel.rememberAccount.getValue(), null counts as false
                        viewModelRememberAccountGetValue = ViewDataBinding.safeUnbox(viewModelRememberAccount != null ? viewModelRememberAccount.getValue() : null);
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.account;
                        }
                        updateLiveDataRegistration(6, viewModelAccount);


                        if (viewModelAccount != null) {
                            // read viewModel.account.getValue()
                            viewModelAccountGetValue = viewModelAccount.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.verifyCode
                            viewModelVerifyCode = viewModel.verifyCode;
                        }
                        updateLiveDataRegistration(7, viewModelVerifyCode);


                        if (viewModelVerifyCode != null) {
                            // read viewModel.verifyCode.getValue()
                            viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                        }
                }
        }

        // With no view model, or a null LiveData value, the button is disabled, because safeUnbox
        // turns null into false.
        if ((dirtyFlags & 0x604L) != 0) {
            this.verifyCodeButton.setEnabled(viewModelVerifyButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreementCheckedGetValue);
        }
        // Listeners are installed only when 0x400 is set, which is the constructor's invalidateAll
        // and any later invalidateAll call. A new view model does not reinstall them, but each
        // listener reads mViewModel at event time, so it follows the current view model anyway.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, agreeCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, rememberCheckListener);
            // The three nulls leave the before, on and after text hooks unset, so only the inverse
            // listener reacts to each edit by pushing it into the view model.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, employeeNumListener);
            TextViewBindingAdapter.setTextWatcher(this.accountEditText, null, null, null, smsCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEditText, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // A null view model or null LiveData value passes null here, which clears the button's
            // text.
            TextViewBindingAdapter.setText(this.verifyCodeButton, viewModelVerifyButtonTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelRememberAccountGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the shown text already equals
            // the value, so text echoed back from the inverse listeners does not move the cursor
            // or re-trigger them.
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.accountEditText, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeEditText, viewModelVerifyCodeGetValue);
        }
        // 0x500 means a full refresh or a new click handler. The same listener, possibly null,
        // goes on all six views, so it has to tell them apart by the clicked view; null removes
        // the listeners.
        if ((dirtyFlags & 0x500L) != 0) {
            this.loginButton.setOnClickListener(clickHandler);
            this.verifyCodeButton.setOnClickListener(clickHandler);
            this.passwordEditText.setOnClickListener(clickHandler);
            this.firstLinkText.setOnClickListener(clickHandler);
            this.secondLinkText.setOnClickListener(clickHandler);
            this.thirdLinkText.setOnClickListener(clickHandler);
        }
        // Both panels are updated together under the isPasswordLogin bit, so after each pass
        // exactly one of them is VISIBLE.
        if ((dirtyFlags & 0x610L) != 0) {
            this.passwordLoginLayout.setVisibility(viewModelPwdLoginVisibitity);
                this.smsLoginLayout.setVisibility(viewModelSmsLoginVisibitity);
        }
    }
}
