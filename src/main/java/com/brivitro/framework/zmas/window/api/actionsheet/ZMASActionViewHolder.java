/*
 * Holds one action sheet row and looks up its text view once, so that onBindViewHolder can set the
 * title, color and click handler without searching the view tree.
 */
package com.brivitro.framework.zmas.window.api.actionsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.window.api.R;

public class ZMASActionViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView tvAction;

    public ZMASActionViewHolder(@NonNull View itemView) {
        super(itemView);
        tvAction = itemView.findViewById(R.id.tvAction);

    }

}
