/*
 * Fields are set in lifecycle order. onAttach stores the context as both host activity and window
 * context. onCreateView inflates the binding, gets the fragment-scoped view model and binds it if
 * the variable id is positive. onViewCreated then calls initViews with all of these ready.
 */
package com.brivitro.framework.webapp.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

/**
 * Base of the H5 container fragments: binds the layout, keeps the hosting activity and the
 * window context the ZMAS window API calls are made for, and lets the screen set up its views.
 */
public abstract class H5AbstractFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public Activity hostActivity;
    public B binding;
    public VM viewModel;
    /** The container the page's ZMAS window calls belong to (its activity). */
    public Context windowContext;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract void initViews(Bundle savedInstanceState);

    public Activity getLifecycleActivity() {
        // Unlike hostActivity, this returns null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an activity context.
        hostActivity = (Activity) context;
        windowContext = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        if (getBindingVariable() > 0) {
            binding.setVariable(getBindingVariable(), viewModel);
        }
        // The view's lifecycle owner is used rather than the fragment's, so bindings stop
        // observing when the view is destroyed even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
    }
}
