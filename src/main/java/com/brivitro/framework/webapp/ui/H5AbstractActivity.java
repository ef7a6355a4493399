/*
 * onCreate binds the layout from getLayoutId and gets the view model. If getVariableId is
 * positive, it binds the model to that variable. It then sets the activity as lifecycle owner and
 * calls initViews last, so subclasses can use binding and viewModel there.
 */
package com.brivitro.framework.webapp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

/**
 * Base of the H5 container activities: binds the layout, makes the view model and lets the
 * screen set up its views.
 */
public abstract class H5AbstractActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public B binding;
    public VM viewModel;

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public abstract void initViews(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        if (getVariableId() > 0) {
            binding.setVariable(getVariableId(), viewModel);
        }
        binding.setLifecycleOwner(this);
        initViews(savedInstanceState);
    }
}
