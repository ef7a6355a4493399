/*
 * Describes one cache update: a version, a forced-update flag, a sync timestamp and a list of file
 * entries. Each entry's type is compared against TYPE_ADD, TYPE_UPDATE or TYPE_DELETE.
 * H5Version.fake and fake2 read FAKE_APP_ID from here, and it is non-final, so reassigning it
 * changes what they produce.
 */
package com.brivitro.framework.webapp.bridge.bean.h5cache;

import androidx.annotation.Keep;

import java.util.List;

/**
 * <p>描述:缓存更新实体文件</p>
 */
@Keep
public class CacheFile {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_UPDATE = 1;
    public static final int TYPE_DELETE = 2;
    public static String FAKE_APP_ID = "YOUR_APP_KEY";

    private String appKey;
    private String version;
    private boolean mustUpdate; //true为强制升级
    private long syncTime; //同步时间戳
    private List<FileItem> files; //文件列表

    public String getVersion() {
        return version;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public List<FileItem> getFiles() {
        return files;
    }

    /**
     * Empties the existing list in place, so any other holder of that same list sees it emptied
     * too.
     */
    public void clear() {
        files.clear();
        version = "";
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String isSsoAppId() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * A null argument empties the current list in place instead of replacing it. A non-null list
     * is stored as given, not copied.
     */
    public void setFiles(List<FileItem> files) {
        if (files == null) {
            this.files.clear();
        } else {
            this.files = files;
        }
    }

    public static class FileItem {
        public String path;
        public String url;
        public String md5;
        /**
         * An Integer rather than an int, so it can be null when unset.
         */
        public Integer type; //文件更新类型(TYPE_ADD, TYPE_UPDATE, TYPE_DELETE)
    }
}
