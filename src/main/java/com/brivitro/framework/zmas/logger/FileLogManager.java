/*
 * Buffers log lines in a cache file under zmas/log/mmap, moves that buffer into per-user
 * timestamped log files, and zips, uploads and deletes finished files. The flush, upload, init and
 * write methods post their work to one single-thread executor, so those jobs run one at a time in
 * submission order. The user id and name are captured on the calling thread for flush and upload,
 * whereas a flush triggered while writing reads them on the worker. A user folder is the
 * URL-encoded "id_name" pair, or "default" when both are empty. Log file names are yyyyMMddHHmmss
 * timestamps that later drive rotation, expiry and the upload record.
 */
package com.brivitro.framework.zmas.logger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.ListUtils;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.base.util.TimeUtils;
import com.brivitro.framework.zmas.base.util.UrlUtils;
import com.brivitro.framework.zmas.cat.queue.ThreadPoolManager;
import com.brivitro.framework.zmas.cat.task.FileLogTask;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogManager {

    private static final String TAG = "Lego_ZMAS_ZLog_File";

    /**
     * 缓存文件路径
     */
    private static final String FILE_CACHE_DIR = "mmap";
    /**
     * Path relative to the app file directory; its last segment equals FILE_CACHE_DIR, which is
     * how upload and clean-up recognise this folder and skip it.
     */
    private static final String CACHE_FIlE_PATH = "zmas/log" + File.separator + FILE_CACHE_DIR;
    private static final String CACHE_FILE_NAME = "logFile.log";
    /**
     * 日志保留时间
     */
    private static final long LOG_FILE_CACHE_TINE = 1000 * 60 * 60 * 24 * 2;
    /**
     * 日志分割时间
     */
    private static final long LOG_FILE_TINE = 1000 * 60 * 60 * 2;
    /**
     * 日志分割大小 (80M)
     */
    private static final long LOG_FILE_SIZE = 1024 * 1024 * 80;
    /**
     * 日志缓存分割大小 (400KB)
     */
    private static final long CACHE_FILE_WRITE_DATA_LENGTH = 1024 * 400;
    /**
     * 日志目录路径
     */
    private static final String LOG_FIlE_DIR_PATH = "zmas/log";
    /**
     * 用户信息分割符
     */
    private static final String USER_DIR_SEPARATOR = "_";
    /**
     * 无用户Id时的默认路径
     */
    private static final String FILE_DEFAULT_DIR = "default";
    /**
     * 文件日志换行符
     */
    private static final String FILE_LINE_FEED = "\n";
    /**
     * Single worker that runs the posted jobs in order, so those jobs never touch the cache file
     * at the same time.
     */
    private final ExecutorService singleThreadExecutor;

    private static FileLogManager mInstance;

    public static FileLogManager getInstance() {
        if (mInstance == null) {
            synchronized (FileLogManager.class) {
                if (mInstance == null) {
                    mInstance = new FileLogManager();
                }
            }
        }
        return mInstance;
    }

    private FileLogManager() {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    public void flush() {
        // Captured now, so the buffer lands in the folder of whoever was logged in when flush was
        // requested, even if the user changes before the job runs.
        String userId = ZMASManager.getInstance().getUserId();
        String userName = ZMASManager.getInstance().getUserName();
        singleThreadExecutor.execute(() -> flush(userId, userName));
    }

    public void upload() {
        // Same capture as flush, so the file excluded from upload is the one belonging to the user
        // at request time.
        String userId = ZMASManager.getInstance().getUserId();
        String userName = ZMASManager.getInstance().getUserName();
        singleThreadExecutor.execute(() -> uploadPendingLogs(userId, userName));
    }

    public void init() {
        // Only deletes expired or empty files and empty folders; it creates nothing.
        singleThreadExecutor.execute(FileLogManager::clearExpiredLogs);
    }

    public void write(String message) {
        // Null or empty messages are dropped before anything is queued.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        singleThreadExecutor.execute(() -> writeLogMessage(message));
    }

    private void flush(String userId, String userName) {
        // Moves the whole cache into the user's current log file; an empty or unreadable cache
        // ends the job before any file is chosen.
        File sourceFile = new File(new File(ApplicationManager.getInstance().getFileDir(), CACHE_FIlE_PATH), CACHE_FILE_NAME);
        byte[] data = mappedRead(sourceFile);
        if (data.length == 0) {
            return;
        }
        // Chosen by the rotation rules in queryLogFile, so the buffer may start a fresh
        // timestamped file.
        File targetFile = queryWaitingFile(userId, userName);
        // Reads the whole target only to learn whether it already has content, in which case a
        // line feed separates the appended block.
        long length = mappedRead(targetFile).length;
        if (length > 0) {
            mappedWrite(targetFile, FILE_LINE_FEED.getBytes());
        }
        mappedWrite(targetFile, data);
        mappedClear(sourceFile);
    }

    private void uploadPendingLogs(String userId, String userName) {
        //查询所有目录
        File logFileDir = new File(ApplicationManager.getInstance().getFileDir(), LOG_FIlE_DIR_PATH);
        // Each entry is a user folder, the cache folder or a loose file; only user folders are
        // processed.
        File[] fileDirList = logFileDir.listFiles();
        //如果文件日志目录不为空
        if (fileDirList != null && fileDirList.length != 0) {
            // Only the file this user's next write would go to is excluded; in other users'
            // folders every non-empty file qualifies, since none can match this path.
            File currentUploadFile = queryWaitingFile(userId, userName);
            //遍历所有目录
            for (File fileDir : fileDirList) {
                //目录为文件 or 目录为缓存目录，跳过。
                if (fileDir.isFile() || TextUtils.equals(fileDir.getName(), FILE_CACHE_DIR)) {
                    continue;
                }
                //查询目录下的所有文件
                File[] fileList = fileDir.listFiles();
                //如果文件目录为空，跳过
                if (fileList == null || fileList.length == 0) {
                    continue;
                }
                List<File> fileArrayList = ListUtils.filter(Arrays.asList(fileList),
                        candidate -> checkOtherLogFile(currentUploadFile, candidate));
                if (!fileArrayList.isEmpty()) {
                    for (File file : fileArrayList) {
                        // The zip sits beside the log in the same user folder, named after it with
                        // ".zip" appended.
                        File zipFile = new File(file.getParentFile(), file.getName() + ".zip");
                        FileUtil.zip(file.getAbsolutePath(), zipFile.getAbsolutePath());
                        // If no zip appears, the source log is left untouched for a later run.
                        if (zipFile.exists()) {
                            //上传zip
                            String uploadUrl = FileUpLoadManager.getInstance().updateFile(zipFile);
                            if (uploadUrl != null) {
                                String userName_ = null;
                                String userId_ = null;
                                // A folder name that does not split into exactly two parts, such
                                // as "default" or an id or name containing "_", leaves both values
                                // null.
                                String urlDecoder = UrlUtils.urlDecoder(fileDir.getName());
                                String[] dirParts = urlDecoder.split(USER_DIR_SEPARATOR);
                                if (dirParts.length == 2) {
                                    userId_ = dirParts[0];
                                    userName_ = dirParts[1];
                                }
                                // Parses the zip's name with the same yyyyMMddHHmmss pattern used
                                // when naming log files.
                                long timestamp = TimeUtils.formatTime(FileUtil.getFileName(zipFile.getName()), "yyyyMMddHHmmss");
                                // The size passed is the zip length multiplied by eight, and the
                                // origin is fixed to "sdk".
                                ThreadPoolManager.getThreadPoolManager().addTask(new FileLogTask(
                                        userId_,
                                        userName_,
                                        timestamp,
                                        uploadUrl,
                                        zipFile.length() * 8L,
                                        "sdk"
                                ));
                                // The source log is removed only after a URL came back; without
                                // one it stays and is retried on a later upload.
                                boolean delete = file.delete();
                                LogPrintUtil.d(TAG, "logFile delete:" + delete);
                            }
                            // The zip is deleted whether or not the upload succeeded, so each
                            // attempt re-zips from the log.
                            boolean delete1 = zipFile.delete();
                            LogPrintUtil.d(TAG, "zipFile delete:" + delete1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses "default" only when both values are empty; otherwise they are joined with "_" even if
     * one is empty, and a null part becomes the text "null", so id 42 with an empty name gives
     * "42_" before encoding.
     */
    private File queryWaitingFile(String userId, String userName) {
        String UserDir;
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(userName)) {
            UserDir = FILE_DEFAULT_DIR;
        } else {
            UserDir = UrlUtils.urlEncode(userId + USER_DIR_SEPARATOR + userName);
        }
        File fileDir = new File(ApplicationManager.getInstance().getFileDir(), LOG_FIlE_DIR_PATH + File.separator + UserDir);
        return queryLogFile(fileDir);
    }

    /**
     * 获取可写入日誌文件
     *
     * @param fileDir 日誌文件存放目录
     * @return 可写入的日誌文件
     */
    private File queryLogFile(@NonNull File fileDir) {
        // Returns a file named for the current time when the folder is missing or empty, when the
        // chosen file is too large, or when its name is two hours old or more; otherwise it
        // returns the chosen existing file.
        long timestamp = System.currentTimeMillis();
        //新生成文件
        File newLogFile = new File(fileDir.getAbsolutePath(), TimeUtils.formatTime(timestamp, "yyyyMMddHHmmss") + ".log");
        //查询目录下日志文件
        File[] files = fileDir.listFiles();
        //如果不存在新生成文件
        if (files == null || files.length == 0) {
            // The returned file need not exist yet; mappedWrite creates it, and its folder, on the
            // first append.
            return newLogFile;
        }
        //排序
        Arrays.sort(files, (o1, o2) -> o1.lastModified() < o2.lastModified() ? 0 : -1);
        // The first entry after sorting by last-modified time is treated as the current file.
        File file = files[0];
        //如果文件日志大小超过设定值
        long size = file.length();
        // The length is multiplied by eight before comparing with 83,886,080, so a file of
        // 10,485,760 bytes or more starts a new file.
        if (size * 8 >= LOG_FILE_SIZE) {
            return newLogFile;
        }
        // Age comes from the file's name, not its modification time: a name 7,200,000 ms (two
        // hours) or more in the past starts a new file.
        long fileTimestamp = TimeUtils.formatTime(FileUtil.getFileName(file.getName()), "yyyyMMddHHmmss");
        //如果文件日志时间差大于设定值
        long timeLag = System.currentTimeMillis() - fileTimestamp;
        if (timeLag >= LOG_FILE_TINE) {
            return newLogFile;
        }
        return file;
    }

    private void writeLogMessage(String message) {
        LogPrintUtil.d(TAG, "LogMessage：" + message);
        File cacheFile = new File(new File(ApplicationManager.getInstance().getFileDir(), CACHE_FIlE_PATH), CACHE_FILE_NAME);
        byte[] cacheData = mappedRead(cacheFile);
        // The cached byte count is scaled by eight, while the new message adds its plain byte
        // count plus one for the line feed; 51,000 cached bytes give 408,000, and a 1,599-byte
        // message then reaches 409,600 and triggers a flush.
        long length = cacheData.length * 8L;
        // The separator is appended before the flush decision, so a flushed block ends with a line
        // feed and the message then starts the emptied cache.
        if (length > 0) {
            //写入换行
            mappedWrite(cacheFile, FILE_LINE_FEED.getBytes());
        }
        byte[] bytes = message.getBytes();
        length += bytes.length + FILE_LINE_FEED.getBytes().length;
        //文件大小大于最大日志缓存文件
        if (length >= CACHE_FILE_WRITE_DATA_LENGTH) {
            //将日志缓存文件写入磁盘日志文件
            flush(ZMASManager.getInstance().getUserId(), ZMASManager.getInstance().getUserName());
        }
        //写入缓存文件
        mappedWrite(cacheFile, bytes);
    }

    /**
     * Reads the whole file with a plain read; a parent that cannot be created, a missing file or
     * any read error yields an empty array, and errors are only logged.
     */
    private byte[] mappedRead(File file) {
        byte[] data = new byte[0];
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return data;
        }
        //创建目录
        if (!(parentFile.exists() || parentFile.mkdirs())) {
            return data;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            data = new byte[(int) randomAccessFile.length()];
            randomAccessFile.read(data);
        } catch (Throwable throwable) {
            LogPrintUtil.e(TAG, "read Throwable:" + throwable.getMessage());
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    LogPrintUtil.e(TAG, "read RandomAccessFileClose:" + e.getMessage());
                }
            }
        }
        return data;
    }

    /**
     * Appends by opening read-write, which creates the file if needed, and mapping a region that
     * starts at the current end and is exactly data.length long; errors are logged, not rethrown.
     */
    private void mappedWrite(File file, byte[] data) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return;
        }
        //创建目录
        if (!(parentFile.exists() || parentFile.mkdirs())) {
            return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            MappedByteBuffer mappedByteBuffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_WRITE, randomAccessFile.length(), data.length);
            mappedByteBuffer.put(data);
        } catch (Throwable throwable) {
            LogPrintUtil.e(TAG, "Write Throwable:" + throwable.getMessage());
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    LogPrintUtil.e(TAG, "Write RandomAccessFileClose:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Truncates to zero length, creating an empty file if none existed.
     */
    private void mappedClear(File file) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return;
        }
        //创建目录
        if (!(parentFile.exists() || parentFile.mkdirs())) {
            return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.setLength(0);
        } catch (Throwable throwable) {
            LogPrintUtil.e(TAG, "clear Throwable:" + throwable.getMessage());
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    LogPrintUtil.e(TAG, "clear RandomAccessFileClose:" + e.getMessage());
                }
            }
        }
    }

    /** The log folder's clean-up as init() posts it (router.RunnableTask, R8's class of that lambda). */
    public static void initLogDir() {
        // Runs the clean-up directly on the calling thread instead of the worker, so it is not
        // ordered with queued jobs.
        clearExpiredLogs();
    }

    /**
     * In each user folder, deletes files whose name timestamp is 172,800,000 ms (two days) old or
     * more or whose length is zero, and deletes folders that are already empty; a folder emptied
     * during this pass remains until the next run. Loose files under zmas/log and the cache folder
     * are left alone.
     */
    private static void clearExpiredLogs() {
        //日志目录
        File logFileDir = new File(ApplicationManager.getInstance().getFileDir(), LOG_FIlE_DIR_PATH);
        if (!logFileDir.exists()) {
            return;
        }
        //文件日志目录为空
        if (logFileDir.listFiles() == null) {
            return;
        }
        //查询所有目录
        File[] fileDirList = logFileDir.listFiles();
        //如果文件日志目录不为空
        if (fileDirList != null && fileDirList.length != 0) {
            //遍历所有目录
            for (File fileDir : fileDirList) {
                //目录不存在 或 目录为缓存目录，跳过。
                if (!fileDir.exists() || TextUtils.equals(fileDir.getName(), FILE_CACHE_DIR)) {
                    continue;
                }
                //是目录
                if (fileDir.isDirectory()) {
                    //查询目录下的所有文件
                    File[] fileList = fileDir.listFiles();
                    //如果文件目录为空，删除目录
                    if (fileList == null || fileList.length == 0) {
                        fileDir.delete();
                        continue;
                    }
                    //有值
                    for (File file : fileList) {
                        //日志文件时间
                        long fileTimestamp = TimeUtils.formatTime(FileUtil.getFileName(file.getName()), "yyyyMMddHHmmss");
                        //日志保存时长
                        long timeLag = System.currentTimeMillis() - fileTimestamp;
                        //删除超过两天的或为空的文件
                        if (timeLag >= LOG_FILE_CACHE_TINE || file.length() <= 0) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否为有效上传文件
     *
     * @param maxFile 可写入的日誌文件
     * @param file    待定文件
     * @return true:可上传 false:不可上传
     */
    public static boolean checkOtherLogFile(File maxFile, File file) {
        // Qualifies only a regular non-empty file whose absolute path differs from the current
        // write target; since paths are compared, a current file that does not exist yet excludes
        // nothing.
        return file.isFile() &&
                file.length() > 0 &&
                !TextUtils.equals(maxFile.getAbsolutePath(), file.getAbsolutePath());
    }
}
