/*
 * Uploads one old log and deletes older files from a log folder. cleanOldLogs sorts file names,
 * which puts yyyyMMdd.log names in day order. It picks the newest file that is not today's log,
 * sends its content wrapped in JSON through the LogUploader, and then deletes files from the front
 * of the sorted list. Runs are serialized by locking on the cleaner instance.
 */
package app.log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import upload.LogUploader;
import util.AppUtils2;

/**
 * 日志文件清理器
 * 
 * 用于将所有的日志文件取名字并排序，取最新的非当日日志文件，作为错误日志文件上传。
 * 
 *
 */
@NBSInstrumented
public final class LogFileCleaner {

	/**
	 * 日志文件夹路径。
	 */
	public File logDir = null;

	/**
	 * 日志上传回调
	 * 如果回调返回false或抛出异常，则不删除该日志文件。
	 */
	public LogUploader callback = null;

	public static void cleanOldLogs(LogFileCleaner cleaner) throws JSONException {
		synchronized (cleaner) {
			// 判断是否文件夹是否存在
			if (null == cleaner.logDir || (!cleaner.logDir.exists()) || (!cleaner.logDir.isDirectory())
					|| cleaner.logDir.list().length == 0) {
				return;
			}

			// 先取到文件夹中所有文件的名字并排序
			ArrayList<String> fileNameList = new ArrayList<String>();
			for (String string : cleaner.logDir.list()) {
				fileNameList.add(string);
			}
			Collections.sort(fileNameList);

			// 取排在最后的文件，若为当日日志则改取倒数第二个
			String lastFileName = fileNameList.get(fileNameList.size() - 1);
			// delFileCount is how many names, counted from the front of the sorted list, get
			// deleted; it starts as all of them.
			int delFileCount = fileNameList.size();

			if (lastFileName.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
				// 系统没有日志或者只有一个当日日志的话不进行任何后续操作
				if (fileNameList.size() < 2) {
					return;
				}

				lastFileName = fileNameList.get(fileNameList.size() - 2);
				// Today's log is the last entry and is kept: with 4 files, delFileCount becomes 3
				// and the file at index 2 is uploaded.
				delFileCount = delFileCount - 1;
			}

			// 读取选中的日志文件并上传
			String logFileContent = AppUtils2.readFileToString(cleaner.logDir.getAbsolutePath(), lastFileName);
			JSONObject jsonContent = new JSONObject();
			// 组装失败时上传空内容
			String uploadContent = "";
			try {
				jsonContent.put("type", "id");
				jsonContent.put("error", logFileContent);
				uploadContent = NBSJSONObjectInstrumentation.toString(jsonContent);
			} catch (Exception e) {
			}

			// When upload returns false, the uploaded file, which is last in the delete range, is
			// kept as well; in that example only indices 0 and 1 are removed. An exception from
			// upload ends the method before anything is deleted.
			if (!cleaner.callback.upload(uploadContent)) {
				// 上传失败则不删除，删除日志数量减一
				delFileCount = delFileCount - 1;
			}

			// 删除文件列表
			for (int i = 0; i < delFileCount; i++) {
				// 排序之后的第i个日志
				String delFileName = fileNameList.get(i);
				// 删除该日志文件
				new File(cleaner.logDir, delFileName).delete();
			}
		}
	}

	/**
	 * 创建新的日志文件清理器。
	 * 
	 * @param logDirPath
	 *            日志文件夹路径。
	 * @param callback
	 *            上传日志回调。
	 */
	public LogFileCleaner(String logDirPath, LogUploader callback) {
		this.logDir = new File(logDirPath);
		this.callback = callback;
	}

}
