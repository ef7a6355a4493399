/*
 * Stops the running recording and returns the audio file as a Base64 string together with its
 * duration, then deletes the file. When finish() reports that no recording was running, the call
 * fails with 1015.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.SoundRecordBean;

import app.audio.AudioRecorder;
import app.util2.BitmapUtils2;
import webapp.BridgeCallback;

/**
 * 停止录制语音
 */
public class StopRecordHandler extends AbstractBridgeHandler<Object, SoundRecordBean> {

    @Override
    public void handle(String data, BridgeCallback callback) {
        WebResponseBean webResponseBean = new WebResponseBean();

        // 只有在录音中才会停止并返回true
        if (AudioRecorder.instance.finish()) {
            SoundRecordBean soundRecordBean = new SoundRecordBean();
            soundRecordBean.setFile(BitmapUtils2.encodeFileToBase64(AudioRecorder.instance.getFilePath()));
            // Long division by 1000 truncates; for example, a getDuration() of 2999 becomes 2.
            soundRecordBean.setDuration(AudioRecorder.instance.getDuration() / 1000L);

            webResponseBean.success(soundRecordBean);
            // The file is deleted only after encoding, so the Base64 string already holds its
            // content.
            AudioRecorder.instance.deleteRecordFile();
        } else {
            webResponseBean.fail("1015", getString(R.string.audio_record_not_start));
        }

        callback.respond(webResponseBean.toString());
    }

    @Override
    public String getName() {
        return "stopRecord";
    }
}
