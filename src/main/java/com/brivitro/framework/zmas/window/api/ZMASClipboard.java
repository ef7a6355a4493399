/*
 * Reads and writes the system clipboard as plain text for the ZMClipboard window API. set replaces
 * the primary clip and answers null. get reads the first item of the primary clip, converts it to
 * text and returns it in a Query result.
 */
package com.brivitro.framework.zmas.window.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASClipboardBean;
import com.brivitro.framework.zmas.window.api.response.ZMASClipboardResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMClipboard")
public class ZMASClipboard {

    @ZMASWindowMethod(name = "set")
    public void copy(ZMASWindowRequest<ZMASClipboardBean.Set> request, ZMASWindowApiCallBack<Object> callBack) {
        ClipboardManager clipboard = (ClipboardManager) request.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty; only the text is carried.
        ClipData clipData = ClipData.newPlainText("", request.getParams().text);
        // When the clipboard service is unavailable, the copy is skipped, but the callback still
        // answers.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "get")
    public void query(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASClipboardResult.Query> callBack) {
        ZMASClipboardResult.Query query = new ZMASClipboardResult.Query();
        ClipboardManager clipboard = (ClipboardManager) request.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first item is read; any further items in a multi-item clip are ignored.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    // coerceToText also turns URI or intent items into text, so clips that are not
                    // text still yield a string.
                    CharSequence text = item.coerceToText(request.getContext());
                    if (text != null) {
                        query.text = text.toString();
                    }
                }
            }
        }
        // The callback always fires; query.text keeps its default when there is no clipboard, clip
        // or text.
        callBack.onCall(query);
    }
}
