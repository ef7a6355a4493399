/*
 * Detects screenshots by listening through both ShotFileObserver and ShotContentObserver. Each
 * reported image is copied into a private cache folder under the app's files directory, and the
 * copy's path is handed to every registered OnScreenShotListener. startListener must run first: it
 * clears the cache and registers this object with both observers, and stopListener unregisters
 * them. The cache also keeps the two observers from reporting one screenshot twice. The class also
 * holds the ShotKeyWordsAdapter that ShotContentObserver reads when matching file paths.
 */
package com.brivitro.framework.zmas.feedback.shot;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.feedback.shot.content.OnShotContentObserverListener;
import com.brivitro.framework.zmas.feedback.shot.content.ShotContentObserver;
import com.brivitro.framework.zmas.feedback.shot.file.OnShotFileObserverListener;
import com.brivitro.framework.zmas.feedback.shot.file.ShotFileObserver;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 截屏监听采用FileObserver，ContentObserver双重监听机制
 */
public class ScreenShotManager implements OnShotFileObserverListener, OnShotContentObserverListener {
    private final String CACHE_PATH = "zmas" + File.separator + "shot";
    private static volatile ScreenShotManager mInstance;
    /**
     * Copy-on-write, so listeners can be added or removed while postListener is iterating without
     * a ConcurrentModificationException.
     */
    private final List<OnScreenShotListener> mScreenShotListenerList = new CopyOnWriteArrayList<>();
    /**
     * Read by ShotContentObserver.checkScreenShot on each media change. When it is null, only the
     * built-in keywords are used.
     */
    private ShotKeyWordsAdapter shotKeyWordsAdapter;

    private ScreenShotManager() {

    }

    public static ScreenShotManager getInstance() {
        if (mInstance == null) {
            synchronized (ScreenShotManager.class) {
                if (mInstance == null) {
                    mInstance = new ScreenShotManager();
                }
            }
        }
        return mInstance;
    }

    public ShotKeyWordsAdapter getShotKeyWordsAdapter() {
        return shotKeyWordsAdapter;
    }

    public void setShotKeyWordsAdapter(ShotKeyWordsAdapter shotKeyWordsAdapter) {
        this.shotKeyWordsAdapter = shotKeyWordsAdapter;
    }

    /**
     * 开启截屏监听
     */
    public void startListener() {
        //首先清除缓存文件
        FileUtil.delete(new File(ApplicationManager.getInstance().getApplication().getFilesDir(), CACHE_PATH));
        // The cache is wiped just before registering, so a file copied in an earlier session
        // cannot look like a duplicate and block a new report with the same name.
        ShotFileObserver.getInstance().registerListener(this);
        ShotContentObserver.getInstance().register(ApplicationManager.getInstance().getApplication(), this);
    }

    /**
     * 停止截屏监听
     */
    public void stopListener() {
        ShotFileObserver.getInstance().unregisterListener();
        ShotContentObserver.getInstance().stopListener();
    }

    public void addScreenShotListener(OnScreenShotListener screenShotListener) {
        mScreenShotListenerList.add(screenShotListener);
    }

    public void removeScreenShotListener(OnScreenShotListener screenShotListener) {
        mScreenShotListenerList.remove(screenShotListener);
    }

    @Override
    public void onShotFileObserver(String realPath) throws Throwable {
        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "FileObserver监听");
        //监听内容
        dealData(realPath);
    }

    @Override
    public void onShotContentObserver(@Nullable String realPath) throws Throwable {
        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "ContentObserver监听");
        dealData(realPath);
    }

    /**
     * 收集信息回调
     *
     * @param realPath 文件路径
     */
    private void dealData(String realPath) throws Throwable {
        File file = new File(realPath);
        if (file.exists()) {
            String filename = file.getName();
            // A leading dot is dropped, so names that differ only by that dot, such as .a.png and
            // a.png, map to the same cache file and count as one screenshot.
            if (filename.startsWith(".")) {
                filename = filename.substring(1);
            }
            File cacheFile = new File(new File(ApplicationManager.getInstance().getApplication().getFilesDir(), CACHE_PATH), filename);
            // When both observers report the same image, the second call finds the copy and
            // returns without notifying listeners again.
            if (cacheFile.exists()) {
                LogPrintUtil.d("Lego_ZMAS_ZFeedback", "文件已存在");
                return;
            }
            if (FileUtil.copyFile(file.getAbsolutePath(), cacheFile.getAbsolutePath())) {
                LogPrintUtil.d("Lego_ZMAS_ZFeedback", "截图获取成功：" + cacheFile.getAbsolutePath());
                postListener(cacheFile.getAbsolutePath());
            } else {
                LogPrintUtil.d("Lego_ZMAS_ZFeedback", "文件拷贝异常");
                // Listeners receive null when the copy fails or the source file is missing, so
                // they must accept a null path.
                postListener(null);
            }
        } else {
            LogPrintUtil.d("Lego_ZMAS_ZFeedback", "截屏文件不存在");
            postListener(null);
        }
    }

    private void postListener(String path) {
        for (OnScreenShotListener listener : mScreenShotListenerList) {
            if (listener != null) {
                // Each listener's throwable is caught, so one failing listener does not stop
                // delivery to the rest.
                try {
                    listener.onScreenShot(path);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
