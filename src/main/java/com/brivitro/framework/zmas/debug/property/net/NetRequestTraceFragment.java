/*
 * Lists recorded request traces newest first, read once from the trace map of the
 * IDataPoolHandleImpl singleton each time the view is created. onAttach keeps the host activity,
 * onCreateView inflates the same RecyclerView layout as the request list, and onViewCreated builds
 * and attaches a NetworkTraceAdapter. Unlike the request list, rows here have no click handler.
 * The other overrides surround each lifecycle step with NBSFragmentSession or NBSTraceEngine
 * calls.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.net.interceptor.data.IDataPoolHandleImpl;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkTraceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class NetRequestTraceFragment extends Fragment{


    public NBSTraceUnit _nbs_trace;
    /**
     * Set in onAttach, which runs before onViewCreated, so it is non-null when initRecyclerView
     * builds the layout manager and adapter.
     */
    private Activity activity;
    private RecyclerView mRecyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestTraceFragment", container);
        // The view is not attached to container here; the fragment manager attaches the returned
        // view.
        View rootView = inflater.inflate(R.layout.base_zmas_sdk_recycler_view, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestTraceFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
    }

    private void initRecyclerView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        BaseRecycleAdapter baseRecycleAdapter =new NetworkTraceAdapter(activity);

        Map<String, NetworkTraceBean> traceModelMap = IDataPoolHandleImpl.getInstance().getTraceModelMap();
        // Values are copied into a new list; a null map leaves it empty, which gives an empty
        // RecyclerView.
        List<NetworkTraceBean> list=new ArrayList<>();
        if(traceModelMap!=null){
            list.addAll(traceModelMap.values());
            try {
                Collections.sort(list, new Comparator<NetworkTraceBean>() {
                    @Override
                    public int compare(NetworkTraceBean model1, NetworkTraceBean model2) {
                        // Sorts by getTime, descending: with model1 at 500 and model2 at 800 the
                        // result is 300, so model1 goes after model2 and the latest trace is on
                        // top.
                        return (int) (model2.getTime() - model1.getTime());
                    }
                });
            } catch (Exception e) {
                // A sorting failure is only printed, and the list still reaches the adapter.
                e.printStackTrace();
            }
        }
        // Data is set before the adapter is attached, so the first layout pass already sees the
        // full list.
        baseRecycleAdapter.setData(list);
        mRecyclerView.setAdapter(baseRecycleAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startTracingInFragment runs before super.onCreate, so the framework's create work falls
        // inside the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The session records the pause along with whether the fragment was visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestTraceFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestTraceFragment");
    }

    @Override
    public void onStart() {
        // Session start is logged before super.onStart, and its end right after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestTraceFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestTraceFragment");
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint reaches the session tracker before super stores it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
