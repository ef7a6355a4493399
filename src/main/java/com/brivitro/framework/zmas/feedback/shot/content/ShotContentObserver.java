/*
 * Watches the internal and external MediaStore image collections and, on each change, reads the
 * newest image row to decide whether it is a screenshot. A path that matches a keyword is stored
 * in lastData and delivered to the registered listener half a second later on the main thread
 * through shotCallBack. A row without its own capture time makes the listener get null at once.
 * register must be called before anything is reported, since it stores both the listener and the
 * ContentResolver used by the queries; stopListener unregisters both observers.
 */
package com.brivitro.framework.zmas.feedback.shot.content;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.feedback.shot.ScreenShotManager;
import com.brivitro.framework.zmas.feedback.shot.ShotKeyWordsAdapter;

import java.util.List;

/**
 * 通过监听媒体库图片变化来捕获屏幕截图
 */
public class ShotContentObserver {
    private static final String[] KEYWORDS = {
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap",
            "snap",
            "截屏",
            "Screenshots"
    };
    /**
     * DATA holds the file path. DATE_TAKEN is in milliseconds and DATE_ADDED is in seconds, which
     * is why they are compared with a factor of 1000 below.
     */
    private static final String[] MEDIA_PROJECTIONS = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };
    private static final ShotContentObserver mInstance = new ShotContentObserver();
    private ContentResolver mResolver;
    private String lastData;
    private OnShotContentObserverListener listener;
    /**
     * Reads lastData when it runs, not when it is posted, so it delivers the most recently matched
     * path. A null or empty value is not delivered.
     */
    private final Runnable shotCallBack = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                String name = lastData;
                if (name != null && name.length() > 0) {
                    try {
                        listener.onShotContentObserver(name);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * A null Handler means onChange runs on a thread chosen by the framework rather than the main
     * thread. handleMediaContentChange posts to the main looper itself.
     */
    private final ContentObserver mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, null);
    private final ContentObserver mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

    private ShotContentObserver() {
    }

    public static ShotContentObserver getInstance() {
        return mInstance;
    }

    public void register(Application application, OnShotContentObserverListener listener) {
        this.listener = listener;
        mResolver = application.getContentResolver();
        // notifyForDescendants is true, so changes reported on item URIs under the collection
        // also trigger onChange.
        mResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        mResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListener() {
        if (mResolver != null) {
            mResolver.unregisterContentObserver(mInternalObserver);
            mResolver.unregisterContentObserver(mExternalObserver);
        }
    }

    public class MediaContentObserver extends ContentObserver {

        private final Uri mContentUri;

        public MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Changes are ignored until register has set a listener.
            if (listener != null) {
                handleMediaContentChange(mContentUri);
            }
        }
    }

    /**
     * The path is lowercased first, then checked against the custom keywords from
     * ShotKeyWordsAdapter before the built-in list. Paths shorter than two characters never match.
     * Example: a path ending in Screen_Shot_1.png becomes screen_shot_1.png and matches
     * screen_shot.
     */
    private boolean checkScreenShot(String data) {
        if (data != null && data.length() >= 2) {
            data = data.toLowerCase();

            ShotKeyWordsAdapter shotKeyWordsAdapter = ScreenShotManager.getInstance().getShotKeyWordsAdapter();
            if (shotKeyWordsAdapter != null) {
                List<String> keyWords = shotKeyWordsAdapter.onKeyWords();
                if (keyWords != null && !keyWords.isEmpty()) {
                    for (String keyWord : keyWords) {
                        if (data.contains(keyWord)) {
                            return true;
                        }
                    }
                }
            }
            for (String keyWord : KEYWORDS) {
                if (data.contains(keyWord)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending puts the newest row first.
            cursor = mResolver.query(contentUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            // moveToFirst is false on an empty result, and then nothing is reported.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取图片路径
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int dateAddIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);
                String data = cursor.getString(dataIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                long dateAdd = cursor.getLong(dateAddIndex);
                if (data.length() > 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The same path as the last match means a repeated notification for one image,
                    // so it is rescheduled rather than treated as a new screenshot.
                    if (TextUtils.equals(lastData, data)) {
                        /**
                         * 重复通知：拍摄时间距今不足10800毫秒时重新延迟回调
                         */
                        if ((System.currentTimeMillis() - dateTaken) < 3 * 60 * 60) {
                            handler.removeCallbacks(shotCallBack);
                            handler.postDelayed(shotCallBack, 500);
                        }
                    } else {
                        // Example: DATE_ADDED 5 and DATE_TAKEN 5000 give 5 * 1000 == 5000, so this
                        // branch runs. This listener call happens directly on the observer's
                        // thread, not through the main-thread handler.
                        if (dateTaken == 0 || dateTaken == dateAdd * 1000L) {
                            handler.removeCallbacks(shotCallBack);
                            if (listener != null) {
                                listener.onShotContentObserver(null);
                            }
                        } else if (checkScreenShot(data)) {
                            handler.removeCallbacks(shotCallBack);
                            // lastData is set only on a keyword match, so later notifications for
                            // this same path take the branch above.
                            lastData = data;
                            handler.postDelayed(shotCallBack, 500);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure in the query, the column reads or the direct listener call is logged
            // here, and the finally block still closes the cursor.
            LogPrintUtil.e("Lego_ZMAS_ZFeedback", e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
