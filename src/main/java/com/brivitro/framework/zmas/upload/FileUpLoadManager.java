/*
 * Uploads a local file to a file service in two requests: it first fetches an upload token and
 * signing parameters, then posts the file as a multipart form signed with them. Release or staging
 * hosts are chosen on each call from ZMASManager.isRelease. updateFile does the whole blocking
 * exchange and returns the stored file name or null; uploadFile runs it on a worker thread and
 * delivers the outcome to the callback on the main thread.
 */
package com.brivitro.framework.zmas.upload;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.logger.LogUploadCallBack;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileUpLoadManager {

    private static FileUpLoadManager mInstance;

    /**
     * Cached pool: each upload gets an idle or new thread, so several uploads can run at once.
     */
    private final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileUpLoadManager getInstance() {
        if (mInstance == null) {
            mInstance = new FileUpLoadManager();
        }
        return mInstance;
    }

    /**
     * onFail is posted whenever updateFile returns null, whether from a bad file, token,
     * signature, network or server failure; with a null callback the result is dropped.
     */
    public void uploadFile(File file, LogUploadCallBack callBack) {
        cachedThreadPool.execute(() -> {
            String url = updateFile(file);
            if (callBack != null) {
                if (url == null) {
                    mainHandler.post(callBack::onFail);
                } else {
                    mainHandler.post(() -> {
                        callBack.onSuccess(url);
                    });
                }
            }
        });
    }

    private static final String UPLOAD_FILE_TOKEN_RELEASE_HOST = "https://token.example";
    private static final String UPLOAD_FILE_RELEASE_HOST = "https://files.example";

    private static final String UPLOAD_FILE_TOKEN_FAT_HOST = "https://token-staging.example";
    private static final String UPLOAD_FILE_FAT_HOST = "http://files-staging.example";

    /**
     * Returns null at the first failing step: network error, non-2xx status, empty body,
     * unparsable wrapper, or a wrapper whose isSuccess is false.
     */
    private FileUploadTokenBean queryUpLoadToken() {
        // Example: with isRelease true the token URL is the release token host followed by
        // /file/getUploadTokenAndParam.
        String uploadTokenUrl = (ZMASManager.getInstance().isRelease() ? UPLOAD_FILE_TOKEN_RELEASE_HOST : UPLOAD_FILE_TOKEN_FAT_HOST) + "/file/getUploadTokenAndParam";
        Response response;
        try {
            response = ZNet.get()
                    .url(uploadTokenUrl)
                    .execute();
        } catch (IOException e) {
            LogPrintUtil.e(TAG, "upload file token error：" + e.getMessage());
            return null;
        }
        if (response == null) {
            LogPrintUtil.d(TAG, "upload file token：response is null");
            return null;
        }
        if (!response.isSuccessful()) {
            LogPrintUtil.d(TAG, "upload file token fail：" + response.code());
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            LogPrintUtil.d(TAG, "upload file token body is null");
            return null;
        }
        com.brivitro.framework.zmas.base.net.bean.Response tokenResponse;
        try {
            // body.string() reads the whole body, which can be consumed only once.
            tokenResponse = GsonUtil.parse(body.string(), com.brivitro.framework.zmas.base.net.bean.Response.class);
        } catch (IOException e) {
            LogPrintUtil.e(TAG, "upload file token error：" + e.getMessage());
            return null;
        }
        if (tokenResponse == null) {
            LogPrintUtil.d(TAG, "upload file token fail：tokenResponse is null");
            return null;
        }
        if (!tokenResponse.isSuccess()) {
            LogPrintUtil.d(TAG, "upload file token fail：" + tokenResponse.getMessage());
            return null;
        }
        // The wrapper's result is serialized back to JSON and parsed again to map it onto
        // FileUploadTokenBean.
        return GsonUtil.parse(GsonUtil.toJson(tokenResponse.getResult()), FileUploadTokenBean.class);
    }

    /**
     * Makes two blocking network calls in sequence; uploadFile runs it on the pool.
     */
    public String updateFile(File file) {
        String result = null;
        String url;
        // A null, missing or directory path skips all network work and returns null.
        if (file != null && file.exists() && file.isFile()) {
            FileUploadTokenBean tokenBean = queryUpLoadToken();
            if (tokenBean == null) {
                return result;
            }
            // expires is only logged; a token is fetched anew for every upload, so none is reused.
            LogPrintUtil.d(TAG, "upload file token expires:" + tokenBean.expires);
            String signature;
            try {
                // The signature is computed locally from the token's nonce, timeStamp and
                // uploadToken; the bean's own signature field is not used.
                signature = Utilities.makeSignature(tokenBean.nonce, tokenBean.timeStamp, tokenBean.uploadToken);
            } catch (NoSuchAlgorithmException e) {
                return result;
            }
            url = (ZMASManager.getInstance().isRelease() ? UPLOAD_FILE_RELEASE_HOST : UPLOAD_FILE_FAT_HOST) + "/UploadFile";
            Response uploadFileResponse;
            try {
                // Form fields: extension and name come from FileUtil on the file name, group is
                // fixed to private, and the token values plus the local signature go alongside the
                // file part.
                uploadFileResponse = ZNet
                        .upLoad()
                        .url(url)
                        .addHeader("accept", "application/xml")
                        .addParams("ext", FileUtil.getFileType(file.getName()))
                        .addParams("group", "private")
                        .addParams("appid", tokenBean.appId)
                        .addParams("signature", signature)
                        .addParams("nonce", tokenBean.nonce)
                        .addParams("timestamp", tokenBean.timeStamp)
                        .addParams("upload_token", tokenBean.uploadToken)
                        .addFile("uploadfile", FileUtil.getFileName(file.getName()), file)
                        .execute();
            } catch (IOException e) {
                LogPrintUtil.e(TAG, "upload file error：" + e.getMessage());
                return result;
            }
            if (!uploadFileResponse.isSuccessful()) {
                LogPrintUtil.d(TAG, "upload file fail：" + uploadFileResponse.code());
                return null;
            }
            ResponseBody body = uploadFileResponse.body();
            if (body == null) {
                LogPrintUtil.d(TAG, "upload file body is null");
                return null;
            }
            com.brivitro.framework.zmas.base.net.bean.Response uploadFile;
            try {
                uploadFile = GsonUtil.parse(body.string(), com.brivitro.framework.zmas.base.net.bean.Response.class);
            } catch (IOException e) {
                LogPrintUtil.e(TAG, "upload file error：" + e.getMessage());
                return null;
            }
            if (uploadFile == null) {
                LogPrintUtil.d(TAG, "upload file token fail：uploadFileResponse is null");
                return null;
            }
            // A wrapper reporting failure is only logged, leaving result null.
            if (!uploadFile.isSuccess()) {
                LogPrintUtil.d(TAG, "upload file fail：" + uploadFile.getMessage());
            } else {
                FileUploadBean fileUploadBean = GsonUtil.parse(GsonUtil.toJson(uploadFile.getResult()), FileUploadBean.class);
                if (fileUploadBean == null) {
                    return result;
                }
                // Only fileName of the upload result is returned; group and url are not used here.
                result = fileUploadBean.getFileName();
            }

        } else {
            LogPrintUtil.d(TAG, "upload file check false");
        }

        return result;
    }

    private FileUpLoadManager() {
    }

    private static final String TAG = "Lego_ZMAS_File_Upload";
}
