/*
 * Bridge handler for selectFile. invoke stores the callback and opens the system picker for any
 * file type. The result answers with the picked content URI as a string.
 */
package handler;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call selectFile.
 */
public class SelectFileHandler extends AbstractBridgeHandler<Object, Object> {

    public SelectFileHandler() {
        requestCode = 11201;
    }

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        this.callback = callback;
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (callback == null) {
            return;
        }
        // A cancelled pick, or a result without a URI, answers 1008.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callback.respond(response.onFail("1008", "用户取消操作"));
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("uri", data.getData().toString());
        callback.respond(response.onSuccess(result));
    }

    @Override
    public String getName() {
        return "selectFile";
    }
}
