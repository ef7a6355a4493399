/*
 * Uploads stored Track rows in batches and backs off when the service keeps failing. upload first
 * checks that Cat is enabled, that no back-off window is open and that a host is configured. It
 * then prunes stored rows, sends Cat rows to the configured host and, if the service is still
 * open, sends log rows. A successful batch is deleted and resets all failure state. A failed batch
 * gets its retry count raised in the database and adds one to a failure counter. Once that counter
 * reaches the configured limit, uploads are blocked for 5, then 10, then 20 minutes.
 */
package com.brivitro.framework.zmas.cat.db;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.ListUtils;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.net.TrackNetHelper;
import com.brivitro.framework.zmas.cat.net.bean.UploadBean;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.util.List;

/**
 * DES: 上报管理类
 */

public class UpLoadManager {
    public static final String TAG = "Lego_ZMAS_Cat_DB_UpLoad";
    private static UpLoadManager instance;
    /**
     * Failed batches since the last success or the last end of a back-off window.
     */
    private int serviceUploadFailCount;
    /**
     * Time of the latest failure; the back-off window is measured from it.
     */
    private long serviceUploadFailTime;
    /**
     * Number of back-off windows that have ended, used to pick the next wait.
     */
    private int serviceReUploadCount;
    /**
     * Waits of 5, 10 and 20 minutes in ms; once the index passes the end, the 20-minute wait
     * repeats.
     */
    private static final long[] SERVICE_RE_UPLOAD_TIMES = new long[]{5 * 60 * 1000, 10 * 60 * 1000, 20 * 60 * 1000};

    private UpLoadManager() {
    }

    /** Bumps a track's retry count after a failed upload (the update step SearchTabConfigurator hands on). */
    public static void increaseRetryCount(Track track) {
        track.setReTryCount(track.getReTryCount() + 1);
    }

    public static UpLoadManager getInstance() {
        if (instance == null) {
            synchronized (UpLoadManager.class) {
                if (instance == null) {
                    instance = new UpLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 上报
     */
    public void upload() {
        if (!ZMASManager.getInstance().isEnableCat()) {
            LogPrintUtil.d(TAG, "cat enable is close");
            return;
        }

        if (isCloseServiceUpload()) {
            LogPrintUtil.d(TAG, "service upload is close");
            return;
        }

        if (TextUtils.isEmpty(ZMASManager.getInstance().getCatUploadHost())) {
            LogPrintUtil.d(TAG, "service uploadHost config is null");
            return;
        }

        //删除不合适数据
        DBManager.getInstance().delete((int) ZMASManager.getInstance().getCatUploadRetryCount(), ZMASManager.getInstance().getCatMaxStoreTime(), (int) ZMASManager.getInstance().getCatMaxStoreNumber());

        //上报Cat Api数据
        uploadCat();

        // Checked again because failures inside uploadCat may have opened a back-off window, in
        // which case log rows wait for a later call.
        if (isCloseServiceUpload()) {
            LogPrintUtil.d(TAG, "service upload is close");
            return;
        }

        //上报Log数据
        uploadLogger();
    }

    /**
     * 是否终止服务调用
     */
    private boolean isCloseServiceUpload() {
        // With a limit of 3 and no earlier reopen, the third failure at time T blocks calls until
        // T + 5 min. The first call after that clears the count and time and raises
        // serviceReUploadCount to 1, so the next window is 10 minutes. A limit of 0 makes this
        // branch run on every call.
        if (serviceUploadFailCount >= ZMASManager.getInstance().getCatServiceFailCount()) {
            //服务上报失败，终止请求
            long serviceReUploadTime = SERVICE_RE_UPLOAD_TIMES[Math.min(serviceReUploadCount, SERVICE_RE_UPLOAD_TIMES.length - 1)];
            // Equality counts as expired; the reset also zeroes the failure time, so later
            // failures count toward the limit afresh.
            if (serviceUploadFailTime <= System.currentTimeMillis() - serviceReUploadTime) {
                updateServiceStatus(0, 0, serviceReUploadCount + 1);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新服务上报状态
     *
     * @param serviceUploadFailCount 最近上传失败
     * @param time                   服务状态更新时间
     * @param serviceReUploadCount   已重复服务启动次数
     */
    private void updateServiceStatus(int serviceUploadFailCount, long time, int serviceReUploadCount) {
        this.serviceUploadFailCount = serviceUploadFailCount;
        this.serviceUploadFailTime = time;
        this.serviceReUploadCount = serviceReUploadCount;
    }

    /**
     * 清理服务状态
     */
    private void clearServiceStatus() {
        // Called after each successful batch, so a single success also drops the back-off step
        // back to 5 minutes.
        serviceUploadFailCount = 0;
        serviceUploadFailTime = 0;
        serviceReUploadCount = 0;
    }

    /**
     * 上报Cat
     */
    private void uploadCat() {
        List<Track> tracks = DBManager.getInstance().queryCat();
        if (tracks == null || tracks.isEmpty()) {
            LogPrintUtil.d(TAG, "cat upload list is empty");
            return;
        }
        List<List<Track>> groupList = ListUtils.group(tracks, (int) ZMASManager.getInstance().getCatUploadNumber());
        LogPrintUtil.d(TAG, "cat upload start");
        // Each group is sent as one request and then deleted or updated as a unit.
        for (List<Track> tracksGroup : groupList) {
            List<UploadBean> catUploadData = ListUtils.convert(tracksGroup, track -> convertUpLoad(track));

            boolean isSuccess = TrackNetHelper.getInstance().uploadCat(ZMASManager.getInstance().getCatUploadHost(), catUploadData);
            if (isSuccess) {
                // Rows are removed only after the server reports success, so batches not yet sent
                // stay stored for a later upload.
                DBManager.getInstance().delete(tracksGroup.toArray(new Track[0]));
                clearServiceStatus();
            } else {
                // Raises each row's reTryCount by one and writes it back, so the retry limit
                // passed to pruning can apply on later uploads.
                List<Track> upDateTrackList = ListUtils.update(tracksGroup, track -> track.setReTryCount(track.getReTryCount() + 1));
                DBManager.getInstance().update(upDateTrackList.toArray(new Track[0]));
                // The failure time becomes now and the reopen count is kept, so the next back-off
                // step does not change.
                updateServiceStatus(serviceUploadFailCount + 1, System.currentTimeMillis(), serviceReUploadCount);
                // Stops sending further batches as soon as the limit is hit; the remaining rows
                // stay stored.
                if (isCloseServiceUpload()) {
                    LogPrintUtil.d(TAG, "upload service close");
                    break;
                }
            }
        }
        LogPrintUtil.d(TAG, "cat upload end");
    }

    private void uploadLogger() {
        List<Track> tracks = DBManager.getInstance().queryLogger();
        if (tracks == null || tracks.isEmpty()) {
            LogPrintUtil.d(TAG, "logger upload list is empty");
            return;
        }
        List<List<Track>> groupList = ListUtils.group(tracks, (int) ZMASManager.getInstance().getCatUploadNumber());
        LogPrintUtil.d(TAG, "logger upload start");
        for (List<Track> tracksGroup : groupList) {
            List<UploadBean> catUploadData = ListUtils.convert(tracksGroup, track -> convertUpLoad(track));
            // Unlike the Cat upload, the log upload call takes no host argument.
            boolean isSuccess = TrackNetHelper.getInstance().uploadLogger(catUploadData);
            if (isSuccess) {
                DBManager.getInstance().delete(tracksGroup.toArray(new Track[0]));
                clearServiceStatus();
            } else {
                List<Track> upDateTrackList = ListUtils.update(tracksGroup, track -> track.setReTryCount(track.getReTryCount() + 1));
                DBManager.getInstance().update(upDateTrackList.toArray(new Track[0]));
                updateServiceStatus(serviceUploadFailCount + 1, System.currentTimeMillis(), serviceReUploadCount);
                if (isCloseServiceUpload()) {
                    LogPrintUtil.d(TAG, "upload service close");
                    break;
                }
            }
        }
        LogPrintUtil.d(TAG, "cat upload end");
    }

    /**
     * Copies the message, module, type, metric, time, data and user fields; the row id, upload
     * status and retry count are not sent.
     */
    public UploadBean convertUpLoad(Track track) {
        UploadBean uploadBean = new UploadBean();
        uploadBean.setMessageId(track.getMessageId());
        uploadBean.setModuleId(track.getModuleId());
        uploadBean.setType(track.getType());
        uploadBean.setMetricKey(track.getMetricKey());
        uploadBean.setReportTime(track.getReportTime());
        uploadBean.setData(track.getData());
        uploadBean.setUserName(track.getUserName());
        uploadBean.setUserId(track.getUserId());
        uploadBean.setUserCode(track.getUserCode());
        return uploadBean;
    }
}
