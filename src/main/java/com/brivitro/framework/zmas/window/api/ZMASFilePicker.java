/*
 * Opens a document browser page through ZRouter for the ZMDocument window API and turns the files
 * the user picks into a FilePickerResult for the window callback. show stores the callback on the
 * instance and passes one selectCallback object to the page as a router param. When the page
 * reports back, selectCallback copies each file's name, path and size into result items and calls
 * the stored callback.
 */
package com.brivitro.framework.zmas.window.api;

import androidx.annotation.NonNull;

import com.brivitro.framework.filepicker.FilePickerFileInfo;
import com.brivitro.framework.filepicker.FilePickerResult;
import com.brivitro.framework.filepicker.FilePickerSelectCallback;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASFilePickerBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ZMASWindowApi(name = "ZMDocument")
public class ZMASFilePicker {
    /**
     * Holds only the callback of the latest show call; a show that starts before the previous one
     * reports back makes the next result go to the newer caller.
     */
    private ZMASWindowApiCallBack<FilePickerResult> apiCallBack;

    /**
     * Created once per instance and shared by every show call, so it reads apiCallBack when the
     * result arrives, not when the page opens.
     */
    private final FilePickerSelectCallback selectCallback = new FilePickerSelectCallback() {
        @Override
        public void onResult(boolean isCancel, @NonNull List<FilePickerFileInfo> fileInfos) {
            FilePickerResult result = new FilePickerResult();
            List<FilePickerResult.FilePickerResultItem> items = new ArrayList<>();
            // An empty list yields an empty fileList, and the cancel flag carries the outcome.
            for (FilePickerFileInfo fileInfo : fileInfos) {
                FilePickerResult.FilePickerResultItem item = new FilePickerResult.FilePickerResultItem();
                item.setName(fileInfo.getName());
                item.setPath(fileInfo.getPath());
                item.setSize(fileInfo.getSize());
                items.add(item);
            }
            result.setCancel(isCancel);
            result.setFileList(items);
            apiCallBack.onCall(result);
        }
    };

    @ZMASWindowMethod(name = "show")
    public void show(ZMASWindowRequest<ZMASFilePickerBean> request, ZMASWindowApiCallBack<FilePickerResult> filePickerResultZMASWindowApiCallBack) {
        this.apiCallBack = filePickerResultZMASWindowApiCallBack;
        ZMASFilePickerBean params = request.getParams();
        Map<String, Object> valueHashMap = new HashMap<>();
        // The callback travels to the opened page as a router parameter under the key
        // selectCallback.
        valueHashMap.put("selectCallback", selectCallback);
        ZRouterClient client = new ZRouterClient.Builder().params(valueHashMap).build();
        // types, showFileExtensions and allowsMultipleSelection are appended as query parameters
        // in their string form.
        ZRouter.open("https://lego.brivitro.com.cn/documentBrowser/index.html?types=" + params.types + "&showFileExtensions=" + params.showFileExtensions + "&allowsMultipleSelection=" + params.allowsMultipleSelection, client);
    }
}
