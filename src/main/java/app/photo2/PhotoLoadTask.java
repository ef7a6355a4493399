/*
 * Runnable that scans both photos and videos, merges them into one folder list through
 * PhotoListBuilder and delivers it to the callback on the thread that runs it. Both scanners are
 * created in the constructor, while MediaLoadTask creates only one.
 */
package app.photo2;

import android.content.Context;

import com.brivitro.framework.photo.media.scanner.PhotoScanner;
import com.brivitro.framework.photo.media.scanner.VideoScanner;

import photomodel.MediaFolder;
import photoloader.PhotoListBuilder;
import photoloader.PhotoLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>相册扫描加载任务，负责加载 相册图片和视频列表和目录列表</p>
 */
public class PhotoLoadTask implements Runnable {

    /**
     * 上下文
     */
    public Context context;
    /**
     * 相机图片扫描工具
     */
    public PhotoScanner photoScanner;
    /**
     * 视频扫描工具
     */
    public VideoScanner videoScanner;
    /**
     * 加载回调
     */
    public PhotoLoadCallback callback;

    /**
     * 相册扫描加载任务构造
     *
     * @param context  上下文
     * @param callback 加载回调
     */
    public PhotoLoadTask(Context context, PhotoLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        photoScanner = new PhotoScanner(context);
        videoScanner = new VideoScanner(context);
    }

    @Override
    public void run() {
        // No callback means no scan at all.
        if (callback != null) {
            List photoList = new ArrayList<>();
            // The scanner fields are public and can be cleared after construction, and a null
            // scanner only contributes an empty list.
            if (photoScanner != null) {
                photoList.addAll(photoScanner.scan());
            }
            List videoList = new ArrayList<>();
            if (videoScanner != null) {
                videoList.addAll(videoScanner.scan());
            }
            // 分类处理图片和视频文件列表，按目录生成结构
            List<MediaFolder> resultFolders = PhotoListBuilder.buildFolders(context, photoList, videoList);
            callback.onLoadFinished(resultFolders);
        }
    }

}
