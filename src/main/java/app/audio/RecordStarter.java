/*
 * Starts a recording session when the microphone permission result arrives. If permission is
 * granted, it configures and starts MediaRecorder and replaces any earlier amplitude thread with
 * one that recomputes the level each time the lock is notified. For limits over one second, it
 * also arms a CountDownTimer that stops the session, sends the file as Base64 with its duration
 * through the bridge callback, and deletes the file. If permission is denied, it shows a hint; if
 * prepare throws an IOException, it logs the failure. Either way, it clears active so startRecord
 * can run again.
 */
package app.audio;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import app.bridge.handler.AbstractBridgeHandler;
import app.bridge.handler.PhotoCallbackAdapter;
import app.picker2.PermissionRequester;
import app.util2.BitmapUtils2;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.SoundRecordBean;

import java.io.IOException;
import java.util.Objects;

public class RecordStarter implements PermissionRequester.PermissionResultListener
{
    public final AudioRecorder recorder;
    public final Activity activity;
    /**
     * Holds the value startRecord received as durationSeconds; prepare treats it as seconds and
     * multiplies it by 1000.
     */
    public final long maxDurationMillis;
    public final RecordCallback listener;

    public RecordStarter(AudioRecorder recorder,Activity activity, long maxDurationMillis, RecordCallback listener) {
        this.recorder = recorder;
        this.activity = activity;
        this.maxDurationMillis = maxDurationMillis;
        this.listener = listener;
    }

    @Override
    public void onPermissionResult(boolean hasPermission) {
        if (hasPermission) {
            try {
                recorder.prepare(recorder, activity, maxDurationMillis, listener);

                // An IOException here is handled below and leaves recording false.
                recorder.mediaRecorder.prepare();
                recorder.mediaRecorder.start();

                // Create thread to establish the current amplitude
                if (recorder.recordThread != null) {
                    // An earlier thread still blocked on the lock is woken by the interrupt.
                    recorder.recordThread.interrupt();
                    recorder.recordThread = null;
                }
                recorder.recordThread = new Thread(new Thread() {
                    @Override
                    public void run() {

                        // Wait a little before checking the amplitude
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // recording is set true only after this thread and the timer are started,
                        // so the loop runs only if that has happened by the end of the 200 ms
                        // sleep.
                        while (recorder.recording) {
                            try {
                                synchronized (recorder.lock) {
                                    // Blocks until setGetCurrentVolume notifies the lock or stop
                                    // or cancel interrupts this thread.
                                    recorder.lock.wait();
                                }
                                // Read once into a local so that the null check and
                                // getMaxAmplitude use the same object even if stop clears the
                                // field meanwhile.
                                MediaRecorder mediaRecorder = recorder.mediaRecorder;
                                if (mediaRecorder != null && recorder.recording) {
                                    // getMaxAmplitude reports the peak since its previous call.
                                    // For example, a peak of 10000 gives ratio 100 and 40 dB, and
                                    // peaks of 100 or less give 0.
                                    double ratio = mediaRecorder.getMaxAmplitude() / 100.0;
                                    double decibels = 0.0;
                                    if (ratio > 1.0) {
                                        decibels = 20 * Math.log10(ratio);
                                    }
                                    recorder.amplitude = (int) decibels;
                                } else {
                                    recorder.amplitude = 0;
                                }

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                recorder.amplitude = 0;
                            }
                        }
                        recorder.recordThread = null;
                    }
                });
                recorder.recordThread.start();

                // 设置计时器
                final long sessionStart = System.currentTimeMillis();
                // A limit of 1 second (1000 ms) or less arms no timer, so the recording runs until
                // finish or cancel.
                if (recorder.maxDurationMillis > 1000) {
                    new CountDownTimer(recorder.maxDurationMillis, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            // Skips everything if the recording was already stopped or cancelled
                            // before the time ran out, or if a newer recording has started since.
                            if (recorder.recording && recorder.startTime == sessionStart) {
                                recorder.finishing = true;
                                recorder.stop();
                                // Throws if callback is null, and the cast throws if it is another
                                // RecordCallback type, in both cases before anything is sent.
                                Objects.requireNonNull((PhotoCallbackAdapter) recorder.callback);
                                // True here when recorder is the shared instance, since finishing
                                // was just set on it.
                                if (AudioRecorder.instance.finishing) {
                                    WebResponseBean<SoundRecordBean> webBean = new WebResponseBean<>();
                                    SoundRecordBean soundBean = new SoundRecordBean();
                                    soundBean.setFile(BitmapUtils2.encodeFileToBase64(AudioRecorder.instance.getFilePath()));
                                    // Whole seconds, truncated: 29800 ms gives 29.
                                    soundBean.setDuration(AudioRecorder.instance.elapsedTime/1000);
                                    webBean.success(soundBean);
                                    // currentCallback is cleared right after, so it receives this
                                    // one result only.
                                    AbstractBridgeHandler.currentCallback.onResult(webBean.toString());
                                    AbstractBridgeHandler.currentCallback = null;
                                    //After sending,delete the file and parameter
                                    if (AudioRecorder.instance.deleteFile()) {
                                        AudioRecorder.instance.directory = "";
                                        AudioRecorder.instance.fileName = "";
                                    }
                                }
                                // Resets the session flags so a new startRecord is accepted.
                                recorder.callback = null;
                                recorder.finishing = false;
                                recorder.active = false;
                            }
                        }
                    }.start();
                }

                // Set only after prepare, start, the thread and the timer have been set up; an
                // IOException skips all three.
                recorder.recording = true;
                recorder.startTime = sessionStart;
                recorder.active = true;
            } catch (IOException e) {
                Log.e(recorder.tag, "prepare() failed");
                recorder.active = false;
            }

        } else {
            //权限没开成功，增加提示并return
            Toast.makeText(activity, String.format("请将相应的权限打开，否则不开启将无法录制音频"), Toast.LENGTH_LONG).show();
            // Clearing active lets the user try again after granting the permission.
            recorder.active = false;
            return;
        }
    }
}
