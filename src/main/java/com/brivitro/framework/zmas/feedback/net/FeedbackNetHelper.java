/*
 * Sends user feedback to a server over ZNet in two stages: uploadFile sends each attached file to
 * the file endpoint and, once every file has reported back, joins the returned URLs into one
 * comma-separated string; submit then posts that string as a JSON body together with the tags, the
 * description and the app, device and user identifiers. The base address is chosen on each request
 * from ZMASManager.isRelease(). Results come back only through the caller's OpinionSubmitCallBack
 * or FileUpLoadCallBack, and a single failed request reports ERROR_MESSAGE.
 */
package com.brivitro.framework.zmas.feedback.net;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.callback.UpLoadCallBack;
import com.brivitro.framework.zmas.base.net.bean.Response;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.feedback.FeedBackManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class FeedbackNetHelper {

    /**
     * Created lazily by getInstance on its first call. The class holds no other state, so each
     * request builds its own parameters and callbacks.
     */
    private static FeedbackNetHelper instance;

    //正式环境
    public static final String URL_PRO = "https://sdk.example";

    //测试环境
    public static final String URL_FAT = "https://sdk-test.example";

    //最大文件限制
    public static final String FILE_MAX_SIZE = "文件过大，请重新选择！";

    //提交成功
    public static final String SUCCESS_MESSAGE = "意见反馈成功";

    //异常信息提示
    public static final String ERROR_MESSAGE = "提交失败，请稍后重试！";

    private FeedbackNetHelper() {
    }

    public static FeedbackNetHelper getInstance() {
        if (instance == null) {
            instance = new FeedbackNetHelper();
        }
        return instance;
    }

    /**
     * 无图片时，直接上传
     */
    public void submit(String tags, String desc, OpinionSubmitCallBack callBack) {
        // Passes null for urls, so the posted body carries no uploaded file addresses.
        this.submit(null, tags, desc, callBack);
    }


    /**
     * 有图片时，先上传文件，再上传反馈信息
     */
    public void uploadFile(List<File> files, FileUpLoadCallBack fileUpLoadCallBack) {
        // Keyed by list position and filled from the per-file callbacks, so its size equals
        // files.size() only after every file has reported once. With an empty list no upload
        // starts and fileUpLoadCallBack is never called.
        Map<Integer, String> urlMap = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Each list position gets its own key, so duplicate File entries are counted separately.
            int fileIndex = i;
            uploadFile(file, new FileUpLoadCallBack() {
                @Override
                public void onSuccess(String url) {
                    urlMap.put(fileIndex, url);
                    uploadFileCallback();
                }

                @Override
                public void onFail(String err) {
                    // A failed upload still takes its slot, storing null, so the completion count
                    // is reached even when uploads fail.
                    urlMap.put(fileIndex, null);
                    uploadFileCallback();
                }

                private void uploadFileCallback() {
                    // Runs after each per-file result but acts only on the last one. The join
                    // walks keys 0 to n-1, so URLs come out in list order whatever order the
                    // uploads finished in. Example with three files where the second fails: the
                    // map holds {0:a, 1:null, 2:c}, num ends at 2, which is not 3, so onFail is
                    // called with an empty message. If all three succeed, onSuccess receives
                    // a,b,c.
                    if (urlMap.size() == files.size()) {
                        StringBuilder builder = new StringBuilder();
                        int num = 0;
                        for (int index = 0; index < urlMap.size(); index++) {
                            String url = urlMap.get(index);
                            if (url != null) {
                                if (num > 0) {
                                    builder.append(",");
                                }
                                builder.append(url);
                                num++;
                            }
                        }
                        //文件上传成功
                        if (num == files.size()) {
                            //拼接urls
                            fileUpLoadCallBack.onSuccess(builder.toString());
                        } else {
                            fileUpLoadCallBack.onFail("");
                        }
                    }
                }
            });
        }
    }

    /**
     * 提交意见反馈
     */
    public void submit(String urls, String tags, String desc, OpinionSubmitCallBack callBack) {
        // These keys are the field names the feedback endpoint receives. urls is null when submit
        // was called without files.
        Map<String, Object> params = new HashMap<>();
        params.put("urls", urls);
        params.put("tag", tags);
        params.put("appKey", ZMASManager.getInstance().getAppKey());
        params.put("version", AppUtil.getVersion());
        params.put("ext", FeedBackManager.getInstance().getExtraParams());
        params.put("deviceId", DeviceUtil.getDeviceId());
        params.put("userId", ZMASManager.getInstance().getUserId());
        params.put("desc", desc);

        String url = "";
        // Release builds post to URL_PRO and all others to URL_FAT. uploadFile makes the same
        // choice, so files and feedback go to the same environment.
        if (ZMASManager.getInstance().isRelease()) {
            url = URL_PRO;
        } else {
            url = URL_FAT;
        }
        ZNet.postString()
                .url(url + "/userOpinion/upload")
                .mediaType(MediaType.parse("application/json"))
                .content(GsonUtil.toJson(params))
                .execute(new Callback<Response<String>>() {

                    @Override
                    public void onError(Exception e) {
                        // A transport error reaches the caller only as ERROR_MESSAGE; the
                        // exception text goes to the log.
                        callBack.onFail(ERROR_MESSAGE);
                        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "UploadImageError:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response<String> response) {
                        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "UploadImageSuccess:" + response.toString());
                        // A response that arrives but is not marked successful is reported the
                        // same way as a transport error.
                        if (response.isSuccess()) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFail(ERROR_MESSAGE);
                        }
                    }
                });
    }

    /**
     * Uploads one file as the multipart field file, with the appKey parameter. On success the
     * server's result string is passed on as that file's URL.
     */
    private void uploadFile(File file, FileUpLoadCallBack fileUpLoadCallBack) {
        String url = "";
        if (ZMASManager.getInstance().isRelease()) {
            url = URL_PRO;
        } else {
            url = URL_FAT;
        }
        ZNet.upLoad()
                .url(url + "/file/upload")
                .addFile("file", file.getName(), file)
                .addParams("appKey", ZMASManager.getInstance().getAppKey())
                .execute(new UpLoadCallBack<Response<String>>() {

                    @Override
                    public void onError(Exception e) {
                        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "UploadImageError:" + e.getMessage());
                        fileUpLoadCallBack.onFail(ERROR_MESSAGE);
                    }

                    @Override
                    public void onProgress(float progress, long net) {
                        // Progress is only logged, because FileUpLoadCallBack has no progress
                        // method.
                        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "onProgress:上传进度：" + progress);
                    }

                    @Override
                    public void onResponse(Response<String> response) {
                        LogPrintUtil.d("Lego_ZMAS_ZFeedback", "UploadImageSuccess:" + response.toString());
                        if (!response.isSuccess()) {
                            fileUpLoadCallBack.onFail(ERROR_MESSAGE);
                        } else {
                            fileUpLoadCallBack.onSuccess(response.getResult());
                        }
                    }
                });
    }

    /**
     * 提交回调
     */
    public interface OpinionSubmitCallBack {
        void onSuccess();

        void onFail(String err);
    }

    /**
     * 文件上传回调
     */
    public interface FileUpLoadCallBack {
        void onSuccess(String url);

        void onFail(String err);
    }
}
