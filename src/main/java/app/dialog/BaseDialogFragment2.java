/*
 * Wraps each lifecycle callback of a DialogFragment in NBSFragmentSession or NBSTraceEngine calls
 * placed before and after the super call, so each framework step is timed between a begin and an
 * end event. The dialog does not inflate its own layout: onCreateView returns the root view held
 * by the ZTPDialog controller and keeps it in contentView.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.zdialog.ZTPDialog;

@NBSInstrumented
public abstract class BaseDialogFragment2 extends DialogFragment {
    public View contentView;

    /**
     * The cast means every subclass must be a ZTPDialog; any other subclass throws
     * ClassCastException here. The controller's rootView is returned as is, so it must already
     * exist when the fragment creates its view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Begin and end pass the same class name and label string, which lets the two events be
        // paired.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.brivitro.framework.zdialog.BaseDialog", container);
        // 内容视图由子类 ZTPDialog 的控制器提供
        contentView = ((ZTPDialog) this).controller.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.brivitro.framework.zdialog.BaseDialog");
        return contentView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the framework's own onCreate work falls inside
        // the traced span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause event is sent before super.onPause and carries the visibility the fragment has
        // at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.brivitro.framework.zdialog.BaseDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.brivitro.framework.zdialog.BaseDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.brivitro.framework.zdialog.BaseDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.brivitro.framework.zdialog.BaseDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
