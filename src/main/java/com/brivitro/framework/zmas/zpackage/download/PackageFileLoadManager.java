/*
 * Downloads a URL's content once into a private cache under the app files directory, then unzips
 * or copies that cache entry into a caller-chosen directory under a name equal to the URL's MD5
 * string. load checks its input on the caller thread. It then posts loadFile to the work queue,
 * and loadFile hands the result to the main thread through a wrapping callback. preLoad uses the
 * same queue but only fills the cache, so a later load can skip the network. Downloads pass
 * through a tmp file inside the cache directory, so clearCache removes cached downloads and
 * leftover tmp files together but never touches target directories.
 */
package com.brivitro.framework.zmas.zpackage.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;
import com.brivitro.framework.zmas.zpackage.download.zip.ZipFileUtils;
import com.brivitro.framework.zmas.zpackage.utils.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件加载管理
 * * 主要功能：
 * * - 下载文件并保存到指定目录，指定目录可以选择解压(zip)，也可以选择拷贝文件
 * * - 文件预加载
 * * - 清理文件加载缓存目录
 */
public class PackageFileLoadManager {

    private static final String TAG = "Lego_ZMAS_ZPackage_LoadFile";

    private static final String THREAD_NAME = "zmas-package-file-load-thread";
    // 缓存文件存储路径
    private static final String DOWNLOAD_FILE_CACHE_PATH = "zmas" + File.separator + "package" + File.separator + "preload";
    // 下载时临时文件存储路径
    private static final String DOWNLOAD_FILE_TMP_PATH = DOWNLOAD_FILE_CACHE_PATH + File.separator + "tmp";

    // 单例模式
    private static volatile PackageFileLoadManager mInstance;

    // 保证主线程处理结果，在需要回调时，结果以主线程回调，防止出现线程不安全问题
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every disk and network step (loadFile's task and doPreLoad) is posted here, so none of it
     * runs on the caller or main thread.
     */
    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create(THREAD_NAME);
    /**
     * One shared instance is passed to every onError, so it never says which step failed; the log
     * line just before each onError call does.
     */
    private final PackageLoadFileException packageLoadFileException = new PackageLoadFileException();

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private PackageFileLoadManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static PackageFileLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (PackageFileLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new PackageFileLoadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 判断Url是否合理的下载链接地址
     *
     * @param url 下载链接
     * @return true：是下载链接  false：不是下载链接
     */
    private boolean isDownloadUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 加载文件，有缓存则直接返回缓存，无缓存会先下载文件，然后解压或拷贝到目标地址，结果回调
     *
     * @param url         下载地址
     * @param targetDir   指定加载目录
     * @param isUnzipFile false: 拷贝文件，true: 解压zip文件
     * @param callback    回调监听
     */
    private void loadFile(String url, String targetDir, boolean isUnzipFile, @NonNull final PackageLoadFileCallback callback) {
        // 获取url的md5
        String url_md5 = MD5Util.getMD5String(url);
        // The MD5 string names every file involved (cache, tmp and target), so nothing can be
        // located without it; this error is raised before anything is posted, on the caller's
        // thread.
        if (url_md5 == null) {
            LogPrintUtil.e(TAG, "加载文件链接MD5获取异常(Url):" + url);
            callback.onError(packageLoadFileException);
            return;
        }

        workThreadQueue.post(() -> {
                    LogPrintUtil.d(TAG, "文件加载开始(Url):" + url + " (MD5):" + url_md5 + " (path):" + targetDir);
                    String filePath;

                    // 目标路径下目标文件结果
                    File dir = new File(targetDir, url_md5);
                    // Any existing entry counts as loaded, whether it is the unzip target
                    // directory or the copied file; its contents are not checked.
                    if (dir.exists()) {
                        // 该路径下文件存在，并回调
                        LogPrintUtil.d(TAG, "资源文件已存在");
                        filePath = dir.getAbsolutePath();
                        callback.onSuccess(filePath);
                        return;
                    }

                    // 获取/创建 缓存目录(存储所有加载过的文件)
                    File cacheDir = new File(ApplicationManager.getInstance().getFileDir(), DOWNLOAD_FILE_CACHE_PATH);
                    // Created before use because both copyFile and unZipFile write into paths
                    // under it.
                    cacheDir.mkdirs();

                    // For a url whose MD5 string is M, the cache entry is
                    // <filesDir>/zmas/package/preload/M and the target is <targetDir>/M.
                    File cacheFile = new File(cacheDir, url_md5);
                    // 缓存中没有，先去下载文件在进行处理
                    if (cacheFile.exists()) {
                        // 有缓存则直接进行文件操作
                        File loadFile;
                        String cacheFilePath = cacheFile.getAbsolutePath();
                        String loadFilePath = dir.getAbsolutePath();

                        if (isUnzipFile) {
                            // 解压
                            loadFile = ZipFileUtils.unZipFile(new File(cacheFilePath), new File(loadFilePath));
                        } else {
                            // 拷贝
                            loadFile = copyFile(cacheFilePath, loadFilePath);
                        }

                        // A null or missing result means the cached file could not be unzipped or
                        // copied, so it is treated as damaged.
                        if (loadFile != null && loadFile.exists()) {
                            // 拷贝/解压 成功，则回调
                            LogPrintUtil.d(TAG, "指定目录文件缓存成功");
                            callback.onSuccess(loadFile.getAbsolutePath());
                            return;
                        }

                        // 拷贝/解压 失败， 移除已缓存文件重新下载再操作
                        LogPrintUtil.d(TAG, "缓存文件移除，重新下载文件");
                        // Deleting the bad cache entry and falling through lets the download below
                        // write a fresh copy under the same name.
                        FileUtil.delete(cacheFile);
                    }

                    // 下载文件
                    File file = downLoadFile(url, cacheDir.getAbsolutePath(), url_md5);

                    if (file == null || !file.exists()) {
                        // 下载失败
                        LogPrintUtil.e(TAG, "文件下载失败");
                        callback.onError(packageLoadFileException);
                        return;
                    }
                    // 下载成功
                    LogPrintUtil.d(TAG, "文件下载成功");

                    String downloadFilePath = file.getAbsolutePath();
                    String loadFilePath = dir.getAbsolutePath();
                    if (isUnzipFile) {
                        // 解压
                        file = ZipFileUtils.unZipFile(new File(downloadFilePath), new File(loadFilePath));
                    } else {
                        // 拷贝
                        file = copyFile(downloadFilePath, loadFilePath);
                    }

                    // Reached after a fresh download, so this failure ends the load with no
                    // further retry; the new cache file is kept.
                    if (file == null || !file.exists()) {
                        // 拷贝/解压 失败
                        LogPrintUtil.e(TAG, "文件缓存指定目录失败");
                        callback.onError(packageLoadFileException);
                        return;
                    }

                    // 拷贝/解压 成功 并回调
                    LogPrintUtil.d(TAG, "文件缓存指定目录成功");
                    filePath = file.getAbsolutePath();
                    callback.onSuccess(filePath);

                }
        );
    }

    /**
     * 预加载文件方法，独立做预加载文件工作，不作其余影响
     *
     * @param url 下载地址
     */
    private void doPreLoad(String url, String url_md5) {
        // Runs on the work queue; it only fills the cache and never writes to any target directory
        // or reports a result.
        LogPrintUtil.d(TAG, "文件预加载开始(Url):" + url + " (MD5):" + url_md5);

        // 获取/创建 缓存根目录
        File cacheDir = new File(ApplicationManager.getInstance().getFileDir(), DOWNLOAD_FILE_CACHE_PATH);
        cacheDir.mkdirs();

        File cacheFile = new File(cacheDir, url_md5);
        // 缓存中有则不做处理
        if (cacheFile.exists()) {
            LogPrintUtil.d(TAG, "预加载文件已存在");
            return;
        }

        // 下载文件
        File file = downLoadFile(url, cacheFile.getParent(), cacheFile.getName());

        if (file == null || !file.exists()) {
            // 下载失败
            LogPrintUtil.d(TAG, "预加载文件下载失败");
        } else {
            // 下载成功
            LogPrintUtil.d(TAG, "预加载文件下载成功");
        }
    }

    /**
     * 获取已加载过的文件
     *
     * @param url       下载地址
     * @param targetDir 指定加载目录
     * @return 获取已加载文件
     */
    public File getLoadFile(String url, String targetDir) {
        // 获取url的md5
        String url_md5 = MD5Util.getMD5String(url);
        // Looks only in the target directory; a url that is cached but not yet unzipped or copied
        // still yields null.
        LogPrintUtil.d(TAG, "加载文件获取(Url):" + url + " (MD5):" + url_md5 + " (path):" + targetDir);
        if (url_md5 == null) return null;

        // 目标路径下目标文件结果
        File dir = new File(targetDir, url_md5);
        if (!dir.exists()) {
            return null;
        }

        return dir;
    }

    /**
     * 判断文件是否已存在
     *
     * @param url       下载地址
     * @param targetDir 指定加载目录
     * @return true: 存在  false: 不存在
     */
    public boolean isLoadFileExists(String url, String targetDir) {
        // 获取url的md5
        String url_md5 = MD5Util.getMD5String(url);
        LogPrintUtil.d(TAG, "加载文件校验(Url):" + url + " (MD5):" + url_md5 + " (path):" + targetDir);
        if (url_md5 == null) return false;

        // 目标路径下目标文件结果
        File dir = new File(targetDir, url_md5);
        File cacheDir = new File(ApplicationManager.getInstance().getFileDir(), DOWNLOAD_FILE_CACHE_PATH);
        File cacheFile = new File(cacheDir, url_md5);

        // True when either the target entry or the cache entry exists, so it can be true while
        // getLoadFile returns null, e.g. after preLoad alone.
        return dir.exists() || cacheFile.exists();
    }

    /**
     * 加载文件，有缓存则直接返回缓存，无缓存会先下载文件，然后解压或拷贝到目标地址，结果回调
     *
     * @param url         下载地址
     * @param targetDir   指定加载目录
     * @param isUnzipFile false: 拷贝文件，true: 解压zip文件
     * @param callback    回调监听
     */
    public void load(String url, String targetDir, boolean isUnzipFile, final PackageLoadFileCallback callback) {
        // These two checks run on the caller's thread, and their onError calls are made directly
        // there rather than posted to the main handler.
        if (!isDownloadUrl(url)) {
            LogPrintUtil.e(TAG, "资源下载链接异常");
            if (callback != null) callback.onError(packageLoadFileException);
            return;
        }

        if (TextUtils.isEmpty(targetDir)) {
            LogPrintUtil.e(TAG, "文件缓存目录不能为空");
            if (callback != null) callback.onError(packageLoadFileException);
            return;
        }

        // loadFile calls this wrapper from the work thread (or from the caller thread on an MD5
        // failure); each branch reposts to the main looper so the caller's callback always runs on
        // the main thread.
        loadFile(url, targetDir, isUnzipFile, new PackageLoadFileCallback() {
            @Override
            public void onSuccess(String filePath) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(filePath));
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * 预加载文件
     *
     * @param url 下载地址
     */
    public void preLoad(String url) {
        // Invalid urls are dropped silently because preload has no callback to report to.
        if (!isDownloadUrl(url)) {
            return;
        }

        String url_md5 = MD5Util.getMD5String(url);
        if (url_md5 == null) {
            LogPrintUtil.e(TAG, "预加载文件链接MD5获取异常(Url):" + url);
            return;
        }

        // The MD5 is computed on the caller thread so a failure is logged without posting a task.
        workThreadQueue.post(() -> doPreLoad(url, url_md5));
    }

    /**
     * 下载文件
     *
     * @param url       下载地址
     * @param targetDir 下载目录
     * @param cacheName 下载文件名(已md5)
     * @return 下载后的文件，失败返回null
     */
    private File downLoadFile(String url, String targetDir, String cacheName) {
        // Saves the body to tmp/<name>.tmp first and then copies it to targetDir/<name>, so an
        // interrupted transfer leaves only a tmp file and never a partial cache entry.
        LogPrintUtil.d(TAG, "文件开始下载");

        // 下载临时文件
        File tmpTarget = new File(ApplicationManager.getInstance().getFileDir(), DOWNLOAD_FILE_TMP_PATH);
        tmpTarget.mkdirs();

        // 检查原来的临时文件是否存在
        File cacheFile = new File(tmpTarget, cacheName + ".tmp");

        // A stale tmp file from an earlier failed attempt is removed before writing.
        if (cacheFile.exists()) {
            FileUtil.delete(cacheFile);
            LogPrintUtil.d(TAG, "临时文件缓存移除");
        }

        try {
            Response response = ZNet.downLoad().url(url).execute();

            // Non-2xx responses and empty bodies count as failures and return null.
            if (response == null || !response.isSuccessful() || response.body() == null) {
                LogPrintUtil.e(TAG, "文件下载失败");
                return null;
            }

            // 保存到手机上
            File tmpFile = saveFile(response.body(), tmpTarget.getAbsolutePath(), cacheFile.getName());
            // saveFile throws on write errors, and the catch below turns those into null.
            if (!tmpFile.exists()) {
                LogPrintUtil.e(TAG, "临时文件下载失败");
                return null;
            }
            LogPrintUtil.d(TAG, "临时文件下载成功");

            // 拷贝到指定目录
            File targetPath = new File(targetDir, cacheName);
            // copyFile returns null on failure; that null is passed straight back, and loadFile's
            // null check treats it as a failed download.
            File targetFile = copyFile(tmpFile.getAbsolutePath(), targetPath.getAbsolutePath());
            LogPrintUtil.d(TAG, "文件下载完成");

            // 移除临时文件
            FileUtil.delete(tmpFile);
            LogPrintUtil.d(TAG, "移除下载临时文件");

            return targetFile;
        } catch (IOException e) {
            LogPrintUtil.e(TAG, "文件下载异常:" + e.getMessage());
            return null;
        }
    }

    /**
     * 文件拷贝, 拷贝进目标目录（存在则覆盖）
     *
     * @param sourceFilePath 被拷贝文件完整路径
     * @param targetFilePath 拷贝进目标文件
     * @return File：拷贝成功后结果文件 null：拷贝失败
     */
    private File copyFile(String sourceFilePath, String targetFilePath) {
        // Overwrites an existing target: a missing target is created with its parent directories,
        // and an existing one is truncated when FileOutputStream opens it.
        LogPrintUtil.d(TAG, "文件开始拷贝");
        // 源文件判断
        File sourceFile = new File(sourceFilePath);
        // A missing source returns null before any target file is created.
        if (!sourceFile.exists()) {
            LogPrintUtil.e(TAG, "文件不存在");
            return null;
        }
        // 目标文件判断， 不存在则创建
        File targetFile = new File(targetFilePath);
        if (!targetFile.exists()) {
            targetFile.getParentFile().mkdirs();
            try {
                targetFile.createNewFile();
            } catch (IOException e) {
                LogPrintUtil.e(TAG, "拷贝目标文件创建失败");
                return null;
            }
        }

        FileInputStream sourceInputStream = null;
        FileOutputStream targetOutputStream = null;
        try {
            // 源文件读流
            sourceInputStream = new FileInputStream(sourceFilePath);
            // 目标文件写流
            targetOutputStream = new FileOutputStream(targetFile);

            // 缓存数组
            byte[] b = new byte[1024];
            int len;

            // 循环读取
            while ((len = sourceInputStream.read(b)) != -1) {
                targetOutputStream.write(b, 0, len);
                targetOutputStream.flush();
            }
            LogPrintUtil.d(TAG, "文件拷贝成功");

            return targetFile;
        } catch (Throwable t) {
            LogPrintUtil.e(TAG, "文件拷贝失败：" + t.getMessage() + ", 移除创建的文件");
            FileUtil.delete(targetFile);
        } finally {
            // 关闭流
            if (targetOutputStream != null) {
                try {
                    targetOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (sourceInputStream != null) {
                try {
                    sourceInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 保存文件
     *
     * @param body 下载内容
     * @return File 目标文件
     * @throws IOException 异常
     */
    private File saveFile(ResponseBody body, String targetDir, String targetName) throws IOException {
        // Streams the body to targetDir/targetName in 2048-byte chunks; IOExceptions propagate to
        // the caller.
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file;
        try {
            is = body.byteStream();

            File dir = new File(targetDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            file = new File(dir, targetName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();

        } finally {
            // The response body is closed in finally, so the download connection is released even
            // when writing fails.
            if (body != null) {
                body.close();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only reached when no exception was thrown, so the file has been created by
        // FileOutputStream.
        return file;
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        // Deletes the whole preload tree, including cached downloads and the tmp subdirectory;
        // files already unzipped or copied into target directories remain, so getLoadFile still
        // finds them.
        File file = new File(ApplicationManager.getInstance().getFileDir(), DOWNLOAD_FILE_CACHE_PATH);
        FileUtil.delete(file);
    }
}
