/*
 * Builds a vertical column of trace rows, one per timing step. addTraceDetail walks a
 * LinkedHashMap in insertion order and calls addTraceItem for each entry. That method inflates a
 * row, writes the step name with its milliseconds, hides the connector line on the last row, and
 * turns the text red when NetworkUtil.isTimeout returns true. Rows are only appended, so a second
 * call adds rows below the first set.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.NetworkUtil;

import java.util.LinkedHashMap;

public class NetTraceView extends LinearLayout {
    private Context context;

    public NetTraceView(Context context) {
        super(context);
        init(context);
    }

    public NetTraceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetTraceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addTraceDetail(LinkedHashMap<String, Long> traceModel){
        int index = 0;
        // size decides which row is last: with three keys, index runs 0, 1, 2 and only the third
        // call gets lastItem true; an empty map adds nothing.
        int size = traceModel.keySet().size();
        for (String key : traceModel.keySet()) {
            // Values must be non-null, since each is unboxed into addTraceItem's long parameter.
            Long time = traceModel.get(key);
            boolean lastItem = index == size - 1;
            index++;
            addTraceItem(key,time,lastItem);
        }
    }

    private void addTraceItem(String title, long time,boolean lastItem) {
        // The row is inflated with no parent, so its root layout attributes are dropped and
        // addView gives it default LinearLayout parameters.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_trace_view, null, false);
        inflate.findViewById(R.id.tv_trace_point);
        TextView tv_content = inflate.findViewById(R.id.tv_trace_content);
        View viewLine = inflate.findViewById(R.id.view_trace_ling);
        // For title "connect" and time 12 the text reads "connect消耗时间 : 12ms".
        tv_content.setText(new StringBuffer().append(title).append("消耗时间").append(" : ").append(time).append("ms").toString());
        if(lastItem){
            viewLine.setVisibility(GONE);
        }else{
            viewLine.setVisibility(VISIBLE);
        }
        // An empty title skips the timeout check and always gets the normal color.
        if(!TextUtils.isEmpty(title) && NetworkUtil.isTimeout(context,title,time)){
            tv_content.setTextColor(context.getResources().getColor(R.color.zmas_sdk_red));
        }else{
            tv_content.setTextColor(context.getResources().getColor(R.color.zmas_sdk_trace_normal));
        }
        addView(inflate);
    }
}
