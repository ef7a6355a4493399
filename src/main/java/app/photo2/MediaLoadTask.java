/*
 * Runnable that scans device media of one kind, photos or videos, groups the results into folders
 * with PhotoListBuilder and hands the folder list to the callback. The constructor picks the
 * scanner from type and stores it untyped, and run casts it back by the same rule. All work,
 * including the callback, happens on whatever thread executes run.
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
 * <p>简单的相册扫描加载任务，负责加载相片或视频列表和目录列表。</p>
 */
public class MediaLoadTask implements Runnable {
    /**
     * Fixed at construction: 1 means videos, and any other value such as 0, 2 or -1 means photos.
     */
    public final int type;


    /**
     * 上下文
     */
    public Context context;
    /**
     * 扫描工具
     */
    public Object scanner;
    /**
     * 加载回调
     */
    public PhotoLoadCallback callback;

    /**
     * 简单的相册扫描加载任务构造
     *
     * @param context  上下文
     * @param callback 加载回调
     * @param type     1 加载视频，其他值加载图片
     */
    public MediaLoadTask(Context context, PhotoLoadCallback callback, int type) {
        this.type = type;
        // The case labels in this switch and the one in run must stay in step, or run would cast
        // the scanner to the wrong class.
        switch (type){
            default:
                this.context = context;
                this.callback = callback;
                this.scanner =  new PhotoScanner(context);
                break;
            case 1:
                this.context = context;
                this.callback = callback;
                this.scanner = new VideoScanner(context);
                break;
        }
    }

    @Override
    public void run() {
        // run treats 1 as videos and every other value as photos, as the constructor does,
        // so each branch casts the scanner to the type the constructor created.
        switch (type){
            default:
                // With no callback there is nobody to receive results, so the scan is skipped
                // entirely.
                if (callback != null) {
                    List photoList = new ArrayList<>();
                    // A null scanner leaves the list empty, and the callback still receives
                    // whatever buildFolders returns for it.
                    if (scanner != null) {
                        photoList.addAll(((PhotoScanner)scanner).scan());
                    }
                    // 分类处理图片文件列表，按目录生成结构
                    List<MediaFolder> resultFolders = PhotoListBuilder.buildFolders(context, photoList, null);
                    callback.onLoadFinished(resultFolders);
                }
                break;
            case 1:
                if (callback != null) {
                    List videoList = new ArrayList<>();
                    if (scanner != null) {
                        videoList.addAll(((VideoScanner)scanner).scan());
                    }
                    // 分类处理视频文件列表，按目录生成结构
                    List<MediaFolder> resultFolders = PhotoListBuilder.buildFolders(context, null, videoList);
                    callback.onLoadFinished(resultFolders);
                }
                break;
        }

    }


}
