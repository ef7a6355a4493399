/*
 * Backs a list of opinion-type labels where at most one can be selected at a time. Each bind
 * colours a row by whether its label is in selectData. A tap toggles that label and redraws every
 * row, and getOpinionType exposes the live selection list.
 */
package com.brivitro.framework.zmas.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.zmas.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    private final Context context;

    private final List<String> data;

    /**
     * Holds zero or one label. Matching uses string equality, so duplicate labels in data are
     * highlighted together.
     */
    private final List<String> selectData;

    public FeedbackAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        this.selectData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list, not a copy, so it reflects any later taps.
     */
    public List<String> getOpinionType() {
        return selectData;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String type = data.get(position);

        holder.tvOpinionType.setText(type);
        holder.tvOpinionType.setBackgroundResource(
                selectData.contains(type) ? R.drawable.bg_zmas_sdk_opinion_type_select : R.drawable.bg_zmas_sdk_opinion_type_unselect);
        holder.tvOpinionType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Tapping the selected label clears the selection. Tapping another label replaces
                // the selection with it, for example "A" selected then a tap on "B" leaves only
                // "B".
                if (selectData.contains(type)) {                //包含改变点击事件
                    selectData.remove(type);
                } else {
                    selectData.clear();
                    selectData.add(type);
                }
                //刷新页面可优化
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zmas_sdk_opinion_type_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvOpinionType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOpinionType = itemView.findViewById(R.id.tvOpinionType);
        }
    }
}
