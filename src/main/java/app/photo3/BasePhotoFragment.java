/*
 * Base fragment for photo-selection screens. It inflates the layout from getLayoutId and binds the
 * activity-scoped PhotoSelectVM, so fragments of one activity share state. Once the view exists,
 * it runs onPreInit, initViews, initData and initListeners in that order. Lifecycle overrides wrap
 * the framework calls with NBS monitoring hooks that report or bracket each step.
 */
package app.photo3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.photo.ui.PhotoSelectVM;

@NBSInstrumented
public abstract class BasePhotoFragment extends Fragment {

    /**
     * The three fields are set in onCreateView and stay null until the view is first created.
     */
    public PhotoSelectVM viewModel;
    public View rootView;
    public FragmentActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end hooks bracket layout inflation and model binding so the monitor times
        // view creation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.brivitro.framework.photo.ui.BaseFragment", container);
        activity = getActivity();
        // Scoped to the activity rather than the fragment, so every fragment of that activity
        // receives the same PhotoSelectVM instance.
        viewModel = ViewModelProviders.of(activity).get(PhotoSelectVM.class);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.brivitro.framework.photo.ui.BaseFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fixed order: preset info, views, data, listeners; onPreInit and initListeners default to
        // no-ops, so subclasses override only what they need.
        onPreInit();

        initViews();

        initData();

        initListeners();
    }

    /**
     * 布局文件
     *
     * @return 布局文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化预置信息
     */
    public void onPreInit() {
    }

    /**
     * 初始化界面
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听
     */
    public void initListeners() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the monitor covers the whole creation step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onPause() {
        // Reports the pause together with the current visibility before the framework pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end hooks surround the super call so the monitor times the resume itself.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.brivitro.framework.photo.ui.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.brivitro.framework.photo.ui.BaseFragment");
    }

    @Override
    public void onStart() {
        // Start is bracketed the same way as resume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.photo.ui.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.photo.ui.BaseFragment");
    }



    @Override
    public void setUserVisibleHint(boolean hasFocus) {
        // The visibility hint reaches the monitor before it is passed to the framework.
        NBSFragmentSession.setUserVisibleHint(hasFocus, getClass().getName());
        super.setUserVisibleHint(hasFocus);
    }

}
