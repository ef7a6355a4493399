/*
 * Saves an image from the given url to a timestamp-named .jpg in external storage. The work runs
 * on a new thread through DispatchTask, which also receives the callback for the reply.
 */
package app.bridge.handler;

import android.os.Environment;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.bridge.bean.request.SaveImageInfo;

import app.router.DispatchTask;
import webapp.BridgeCallback;

import java.io.File;

@NBSInstrumented
public class SaveImageHandler extends AbstractBridgeHandler<SaveImageInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        SaveImageInfo saveImageInfo = (SaveImageInfo) data;

        String url = saveImageInfo.getUrl();
        // An empty or null url returns without starting a thread or sending any reply.
        if (!TextUtils.isEmpty(url)) {
            // The file name is the current time in milliseconds; for example, 123456 gives
            // <external dir>/123456.jpg.
            String path = Environment.getExternalStorageDirectory().toString()
                    + File.separator + System.currentTimeMillis() + ".jpg";
            new Thread(new DispatchTask(this, url, path, callback)).start();
        }

    }

    @Override
    public String getName() {
        return "saveImage";
    }
}
