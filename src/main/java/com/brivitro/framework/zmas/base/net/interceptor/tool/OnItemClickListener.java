/*
 * Callback for a tap or a long press on a debug list row, given the row's view and its position.
 */
package com.brivitro.framework.zmas.base.net.interceptor.tool;

import android.view.View;

/**
 * Click on an item of a debug list.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onLongClick(View view, int position);
}
