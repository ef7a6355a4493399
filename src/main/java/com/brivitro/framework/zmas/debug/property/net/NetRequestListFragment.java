/*
 * Shows captured network requests as a list sorted newest first and opens a detail screen for a
 * tapped entry. onAttach stores the host activity, onCreateView inflates a layout holding a
 * RecyclerView, and onViewCreated fills it from the feed map held by the IDataPoolHandleImpl
 * singleton. The list is built once each time the view is created. The other overrides wrap each
 * lifecycle step in NBSFragmentSession or NBSTraceEngine calls placed around the super call.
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
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;
import com.brivitro.framework.zmas.base.net.interceptor.tool.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class NetRequestListFragment extends Fragment{

    public NBSTraceUnit _nbs_trace;
    /**
     * Host activity, set in onAttach before any view callback runs. It is the context for the
     * layout manager and the adapter, and the activity passed to the detail screen.
     */
    private Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end session calls bracket the inflation, and both pass the runtime class
        // name plus this class's fully qualified name as a fixed string.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestListFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.base_zmas_sdk_recycler_view, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestListFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
    }

    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecycleAdapter<NetworkFeedBean> baseRecycleAdapter =new NetworkFeedAdapter(activity);
        recyclerView.setAdapter(baseRecycleAdapter);

        // Map values are copied into a fresh list, so sorting and click lookups work on this list
        // rather than on the map; a null map leaves the list empty and the adapter gets no rows.
        List<NetworkFeedBean> mNetworkFeedList=new ArrayList<>();
        HashMap<String, NetworkFeedBean> networkFeedMap = IDataPoolHandleImpl.getInstance().getNetworkFeedMap();
        if(networkFeedMap!=null){
            mNetworkFeedList.addAll(networkFeedMap.values());
            try {
                Collections.sort(mNetworkFeedList, new Comparator<NetworkFeedBean>() {
                    @Override
                    public int compare(NetworkFeedBean model1, NetworkFeedBean model2) {
                        // Sorts by createTime, descending: with model1 at 1000 and model2 at 2000
                        // the result is 1000, which is positive, so model1 sorts after model2 and
                        // the newest request comes first.
                        return (int) (model2.getCreateTime() - model1.getCreateTime());
                    }
                });
            } catch (Exception e) {
                // If sorting throws, the stack trace is printed and the list still goes to the
                // adapter in its current order.
                e.printStackTrace();
            }
        }
        baseRecycleAdapter.setData(mNetworkFeedList);

        baseRecycleAdapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                // position is looked up in mNetworkFeedList, the same list passed to setData, so
                // it matches the tapped row as long as the adapter keeps that order.
                NetworkFeedBean networkFeedBean = mNetworkFeedList.get(position);
                // Only the request id is passed to the detail screen.
                NetworkDetailActivity.start(activity,networkFeedBean.getRequestId());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and fragmentOnCreateEnd follows it, so the traced
        // span covers the framework's own create work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause hook reports isVisible() before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.brivitro.framework.zmas.debug.property.net.NetRequestListFragment");
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility hint to the session tracker before the framework records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }


}
