/*
 * Bridge handler "cancelRecord" that asks the shared AudioRecorder to cancel and reports the
 * outcome back to the web page.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import app.audio.AudioRecorder;
import webapp.BridgeCallback;

public class CancelRecordHandler extends AbstractBridgeHandler {
    @Override
    public void handle(String data, BridgeCallback callback) {
        WebResponseBean responseBean = new WebResponseBean<>();
        boolean result = AudioRecorder.instance.cancel();
        // When cancel() returns false, the reply is failure code 1015 with the not-started
        // message. When it returns true, the reply is a bare success. Either way exactly one reply
        // reaches the callback.
        if(result){
            responseBean.success();
        }else{
            responseBean.fail("1015", getString(R.string.audio_record_not_start));
        }
        callback.onCallback(responseBean.toString());
    }

    @Override
    public String getName() {
        return "cancelRecord";
    }
}
