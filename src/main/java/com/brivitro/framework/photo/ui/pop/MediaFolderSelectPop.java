/*
 * Shows the album list in a full-width popup whose content view is the inflated RecyclerView. The
 * adapter's click listener reports the tapped folder to popupCallback, if one is set, and then
 * dismisses the popup. Because it is focusable and outside-touchable, a tap outside closes it too.
 * The dismiss listener is given this popup.
 */
package com.brivitro.framework.photo.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.adapter.MediaFolderAdapter;

import garnodor.GarnoDorDismissListener;
import photomodel.MediaFolder;

/**
 * The picker's album list, shown from the bottom: a tap hands the album to popupCallback and
 * closes the list; closing restores the window's opacity.
 */
public class MediaFolderSelectPop extends PopupWindow {

    public final Context context;
    public final MediaFolderAdapter folderAdapter;
    /**
     * May be null or set after construction; it is read afresh at each tap.
     */
    public PopupCallback popupCallback;

    public MediaFolderSelectPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_zmas_sdk_photo_media_folder_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        folderAdapter = new MediaFolderAdapter(context);
        folderAdapter.listener = new MediaFolderAdapter.OnFolderClickListener() {
            @Override
            public void onItemClick(int position) {
                if (popupCallback != null) {
                    // The position indexes folderAdapter.folders directly, so the list must still
                    // hold that item when the tap arrives.
                    popupCallback.onFolderSelect(folderAdapter.folders.get(position));
                }
                dismiss();
            }
        };
        // The cast requires the layout's root to be a RecyclerView; any other root throws
        // ClassCastException here.
        RecyclerView list = (RecyclerView) getContentView();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(folderAdapter);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOnDismissListener(new GarnoDorDismissListener(this));
    }

    public interface PopupCallback {
        void onFolderSelect(MediaFolder folder);
    }
}
