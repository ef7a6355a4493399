/*
 * Holds all the recording state that RecordStarter fills in and reads, in plain public fields.
 * startRecord asks for the microphone permission, and RecordStarter then configures the recorder
 * through prepare, starts it, and launches an amplitude thread that waits on lock.
 * setGetCurrentVolume and getAmplitude are used while recording, and stop, finish or cancel end
 * the session. The file path stays set after stop or finish until deleteRecordFile or cancel
 * clears it.
 */
package app.audio;

import android.app.Activity;
import android.media.MediaRecorder;
import android.text.TextUtils;

import java.io.File;

import app.picker2.PermissionRequester;

public class AudioRecorder
{
    /**
     * Monitor shared with the amplitude thread: that thread waits on it and setGetCurrentVolume
     * notifies it.
     */
    public Object lock;
    public final String tag = AudioRecorder.class.getSimpleName();
    public boolean recording;
    public Thread recordThread;
    public long startTime;
    public String directory;
    public String fileName;
    public RecordCallback callback;
    public long maxDurationMillis;
    /**
     * Decibels relative to a raw amplitude of 100, or 0 when quiet, stopped or interrupted.
     */
    public int amplitude;
    /**
     * Set from the permission request until the session ends, fails or is denied, so overlapping
     * starts are ignored.
     */
    public boolean active;
    public long elapsedTime;

    public MediaRecorder mediaRecorder;
    public static AudioRecorder instance = new AudioRecorder();
    public boolean finishing;

    public static AudioRecorder getInstance() {
        return instance;
    }

    public boolean recording() {
        return recording;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts a recording of at most durationSeconds once the microphone permission is granted
     * (RecordStarter prepares and starts the recorder).
     */
    public void startRecord(Activity activity, long durationSeconds, RecordCallback callback) {
        // A call made while a permission request or a recording is still pending does nothing.
        if (active) {
            return;
        }
        active = true;
        PermissionRequester.instance.requestPermissions(activity,
                new RecordStarter(this, activity, durationSeconds, callback), "android.permission.RECORD_AUDIO");
    }

    /**
     * Stops a running recording; false when none is running.
     */
    public boolean finish() {
        if (!recording) {
            return false;
        }
        // The callback and file path remain set, so getFilePath and getDuration still describe
        // this recording.
        stop();
        active = false;
        return true;
    }

    public long getDuration() {
        return elapsedTime;
    }

    /**
     * After a successful delete, getFilePath returns an empty string.
     */
    public boolean deleteRecordFile() {
        if (deleteFile()) {
            directory = "";
            fileName = "";
            return true;
        }
        return false;
    }

    /**
     * Wakes the amplitude thread so that it reads the recorder's current level.
     */
    public void setGetCurrentVolume() {
        // Each notify lets the waiting thread take one reading, so getAmplitude called right after
        // may still return the previous value.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public int getAmplitude() {
        return amplitude;
    }

    public AudioRecorder() {
        lock = new Object();
    }

    /**
     * Only configures the recorder; the caller must still call prepare() and start() on
     * mediaRecorder.
     */
    public static void prepare(AudioRecorder recorder, Activity activity, long timeLimitSeconds, RecordCallback callback) {
        recorder.maxDurationMillis = timeLimitSeconds * 1000;
        recorder.directory = activity.getExternalFilesDir(null).getPath() + "/ZTOAudio";
        recorder.fileName = System.currentTimeMillis() + ".mp4a";

        recorder.callback = callback;

        // create directories if necessary
        File f = new File(recorder.directory);
        f.mkdirs();

        recorder.mediaRecorder = new MediaRecorder();
        // MediaRecorder needs the audio source before the output format, and the output file and
        // encoder after it, or it throws IllegalStateException.
        recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.mediaRecorder.setOutputFile(recorder.getFilePath());
        recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.mediaRecorder.setAudioChannels(1);
    }

    /**
     * 取消
     */
    public boolean cancel() {
        if (recording) {
            if (mediaRecorder != null) {
                try {
                    // stop throws a RuntimeException when nothing has been captured yet; it is
                    // ignored so that release still runs.
                    mediaRecorder.stop();
                } catch(RuntimeException e) {
                }
                mediaRecorder.release();
            }
            // The file is deleted before directory and fileName are cleared, because deleteFile
            // builds its path from those two fields.
            deleteFile();
            elapsedTime = 0L;
            mediaRecorder = null;
            recording = false;
            fileName = "";
            directory = "";
            if (recordThread !=  null) recordThread.interrupt();
            finishing = false;
            callback = null;
            active = false;
            return true;
        } else {
            // Clearing active even when not recording lets startRecord run again while an earlier
            // permission request is still open.
            active = false;
            return false;
        }
    }

    /**
     * 删除当前文件
     */
    public final boolean deleteFile() {
        // Returns false when nothing exists at getFilePath() or the path is a directory; the path
        // fields are left unchanged.
        Boolean result = false;

        File file = new File(getFilePath());

        if (!file.exists()) {
            return result;
        }

        if (file.isFile()) {
            return file.delete();
        }

        return result;
    }

    /**
     * 返回当前文件路径
     */
    public String getFilePath() {
        if(TextUtils.isEmpty(directory) || TextUtils.isEmpty(fileName)) {
            return "";
        }
        return directory + "/" + fileName;
    }

    /**
     * 停止录音
     */
    public final void stop() {
        if (recording) {
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                }
                mediaRecorder.release();
            }
            // For example, startTime 10000 and a stop at 15500 give 5500 ms for getDuration.
            elapsedTime = System.currentTimeMillis() - startTime;
            mediaRecorder = null;
            recording = false;
            // recording is already false here, so the interrupted thread leaves its loop instead
            // of waiting again.
            if (recordThread !=  null) {
                recordThread.interrupt();
            }
        }
    }
}
