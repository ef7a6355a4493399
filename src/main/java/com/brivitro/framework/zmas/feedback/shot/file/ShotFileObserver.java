/*
 * Watches the two system screenshot folders and passes the absolute path of each finished file to
 * a single listener. registerListener replaces any earlier listener and its watchers, and
 * unregisterListener stops both watchers. Both methods synchronize on the shared instance, so a
 * register and an unregister never interleave.
 */
package com.brivitro.framework.zmas.feedback.shot.file;

import android.os.Environment;
import android.os.FileObserver;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;

import java.io.File;

/**
 * 监听系统截屏目录（Pictures/Screenshots、DCIM/Screenshots）中新写完的文件
 */
public class ShotFileObserver {

    private static final ShotFileObserver mInstance = new ShotFileObserver();

    /**
     * One watcher per folder; the array is null while nothing is registered.
     */
    private FileObserver[] observers;

    private OnShotFileObserverListener listener;

    private ShotFileObserver() {
    }

    public static ShotFileObserver getInstance() {
        return mInstance;
    }

    public synchronized void registerListener(OnShotFileObserverListener listener) {
        // Clearing first means a second register never leaves the old watchers running beside the
        // new ones.
        unregisterListener();
        this.listener = listener;
        File[] dirs = new File[]{
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots")
        };
        observers = new FileObserver[dirs.length];
        for (int i = 0; i < dirs.length; i++) {
            final File dir = dirs[i];
            // CLOSE_WRITE fires when a file written in place is closed, and MOVED_TO fires when a
            // finished file is moved in. The path given to onEvent is relative to dir, which is
            // why it is joined with dir below.
            observers[i] = new FileObserver(dir.getAbsolutePath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
                @Override
                public void onEvent(int event, String path) {
                    // The field is read once, so the null check and the call use the same listener
                    // even if unregister runs in between.
                    OnShotFileObserverListener current = ShotFileObserver.this.listener;
                    if (path == null || current == null) {
                        return;
                    }
                    try {
                        current.onShotFileObserver(new File(dir, path).getAbsolutePath());
                    } catch (Throwable throwable) {
                        LogPrintUtil.e("Lego_ZMAS_ZFeedback", "ShotFileObserver:" + throwable.getMessage());
                    }
                }
            };
            observers[i].startWatching();
        }
    }

    public synchronized void unregisterListener() {
        if (observers != null) {
            for (FileObserver observer : observers) {
                observer.stopWatching();
            }
            observers = null;
        }
        listener = null;
    }
}
