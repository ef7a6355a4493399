/*
 * Vibrates the device for the request's time through the activity's system Vibrator. Success is
 * reported right after the call, which does not wait for the vibration to end.
 */
package app.bridge.handler;

import android.content.Context;
import android.os.Vibrator;

import com.brivitro.framework.webapp.bridge.bean.request.VibratorInfo;

import webapp.BridgeCallback;

public class VibrateHandler extends AbstractBridgeHandler<VibratorInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        VibratorInfo vibratorInfo = (VibratorInfo) data;

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(vibratorInfo.getTime());

        // 调用成功
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "vibrate";
    }
}
