/*
 * Concrete binding that gives one click listener to six buttons: the five declared in the base
 * plus an extra button at binding index 3 inside a FrameLayout root. setClickListener stores the
 * listener and flags it dirty; executeBindings then installs a shared wrapper, or null, on every
 * button. The wrapper delegates each click to the stored listener between instrumentation enter
 * and exit calls.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentButtonBindingImpl extends FragmentButtonBinding {
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView3;
    public FragmentButtonBindingImpl.ClickListenerWrapper mListenerWrapper;

    public FragmentButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with no include or id tables: index 0 is the root FrameLayout and 1 to 6 are
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base fields out of order: first=5, second=4, third=1, fourth=2, fifth=6,
        // while slot 3 stays here as mboundView3.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[6]
        );

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; 0x1, set by setClickListener, is the listener bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this layout has no such
        // variable.
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 7, the same id setVariable routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // The 0x3 mask means either a new listener or a full invalidate re-applies the listeners;
        // for example, after invalidateAll with no listener ever set, the flags are 0x2 and all
        // six buttons get null.
        long flag = dirtyFlags & 0x3L;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;
        if (flag != 0) {
            // A null listener leaves the local null, which clears clicks on every button instead
            // of installing an empty wrapper.
            if (clickListener != null) {
                // one wrapper instance is reused for every rebind
                if (mListenerWrapper == null) {
                    mListenerWrapper = new ClickListenerWrapper();
                }
                mListenerWrapper.value = clickListener;
                androidViewViewOnClickListenerNull = mListenerWrapper;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.secondButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListenerNull);
            this.thirdButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.fourthButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.fifthButton.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }

    @NBSInstrumented
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;

        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // executeBindings installs the wrapper only after giving it a non-null listener.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
