/*
 * Adds Hilt injection to a scan fragment built on ScanOcrFragment, with its own wrapper and
 * injected flag next to any the superclass keeps. Each onAttach overload calls super, wraps the
 * host context once, then calls injectIfNeeded. That method casts the inherited
 * generatedComponent() to ScanQsFragmentInjector and injects only on its first run. getContext and
 * onGetLayoutInflater hand out the wrapper.
 */
package com.welretro.jointdist.scan.ui.qs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.welretro.jointdist.scan.ui.ScanOcrFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * 扫描
 */
public abstract class Hilt_ScanQsFragment extends ScanOcrFragment {
    /**
     * Wrapper created on the first attach and never cleared here, so getContext and the activity
     * check both see the same object.
     */
    public ContextWrapper componentContext3;
    public boolean injected3 = false;

    public final void initializeComponentContext() {
        if (componentContext3 == null) {
            final Context context = super.getContext();
            this.componentContext3 =  FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void injectIfNeeded() {
        // The flag is set before injection, so only the first of the two attach callbacks injects.
        if (!injected3) {
            injected3 = true;
            ((ScanQsFragmentInjector) generatedComponent()).injectScanQsFragment((ScanQsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach, null is returned as an unattached fragment would.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext3;
    }

    @Override
    @CallSuper
    public void onAttach(final Context context) {
        // super.onAttach must come first so that super.getContext() is set when the wrapper is
        // made.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext3;
        // A wrapper from an earlier attach has to wrap this same activity; a different one throws
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.from(contextWrapper);
    }
}
