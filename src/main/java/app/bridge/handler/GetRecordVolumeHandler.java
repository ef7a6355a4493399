/*
 * Reports the current recording amplitude as a SoundRecordVolumeBean, or fails with code 1015 when
 * no recording is running. The shared response is serialized once, at the end, for either outcome.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.SoundRecordVolumeBean;

import app.audio.AudioRecorder;
import webapp.BridgeCallback;

public class GetRecordVolumeHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        if (AudioRecorder.instance.isRecording()) {
            // Called right before getAmplitude() on every poll, and only while isRecording()
            // holds.
            AudioRecorder.instance.setGetCurrentVolume();
            double volume = AudioRecorder.instance.getAmplitude();
            response.onSuccess(new SoundRecordVolumeBean(volume));
        } else {
            response.onFail("1015", getString(R.string.audio_record_not_start));
        }

        callback.respond(response.toString());
    }

    @Override
    public String getName() {
        return "getRecordVolume";
    }
}
