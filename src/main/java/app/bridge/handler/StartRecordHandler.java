/*
 * Starts audio recording for the page after requesting storage and microphone permissions through
 * the WebActivity's permission helper. The listener sends the reply: failure codes for denied or
 * not-allowed permissions, 1014 when a recording is already running, and success otherwise.
 * Outside a WebActivity it fails at once with 1018.
 */
package app.bridge.handler;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.bridge.bean.request.SoundRecordInfo;

import app.audio.AudioRecorder;
import util2.CallbackHolder;
import webapp.BridgeCallback;

public class StartRecordHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        if (activity instanceof WebActivity) {
            CallbackHolder permissionHelper = ((WebActivity) activity).permissionHelper;
            WebActivity webActivity = ((WebActivity) activity);
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
            // The anonymous listener captures data and callback, so the call is answered
            // asynchronously once the permission result arrives.
            permissionHelper.requestPermissions(webActivity, permissions, new CallbackHolder.Listener() {
                @Override
                public void onDenied() {
                    callback.respond(response.onFail("1003", getString(R.string.audio_record_permission_fail)));
                }

                @Override
                public void onNotAllowed() {
                    callback.respond(response.onFail("1016", getString(R.string.audio_record_permission_allow_not_start)));
                }

                @Override
                public void onGranted() {
                    // 已经在录音中时不再重复开启
                    if (!AudioRecorder.instance.isRecording()) {
                        // Data is parsed only after permission is granted and the recorder is
                        // idle. A null parse result skips startRecord but still replies success.
                        SoundRecordInfo soundRecordInfo = NBSGsonInstrumentation.fromJson(new Gson(), data,
                                SoundRecordInfo.class);
                        if (soundRecordInfo != null) {
                            // The requested duration is passed through unchanged, and
                            // PhotoCallbackAdapter wraps this listener for the recorder.
                            AudioRecorder.instance.startRecord(activity, soundRecordInfo.getDuration(),
                                    new PhotoCallbackAdapter(this));
                        }
                        callback.respond(response.onSuccess());
                        return;
                    }
                    // Fails with 1014 so the caller knows the recording already in progress was
                    // left as it is.
                    callback.respond(response.onFail("1014", getString(R.string.audio_record_started)));
                }
            });
        } else {
            callback.respond(response.onFail("1018", "当前不是Web页面"));
        }
    }

    @Override
    public String getName() {
        return "startRecord";
    }
}
