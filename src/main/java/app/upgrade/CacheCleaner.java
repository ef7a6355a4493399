/*
 * Runnable that empties the upgrade download directory by deleting each entry directly inside it,
 * leaving the directory itself in place.
 */
package app.upgrade;

import java.io.File;

import app.util2.AppContext;

import app.upgrade3.ToastUtils2;

public class CacheCleaner implements Runnable {
    public CacheCleaner(UploadVersionCallback collectApiCallback) {
    }

    @Override
    public void run() {
        String filePath = ToastUtils2.getDownloadDirPath(AppContext.application);
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isDirectory()) {
                // 如果存在文件夹，遍历文件夹后删除
                for (File subFile : file.listFiles()) {
                    // Each deletion has its own try, so one failure does not stop the rest.
                    try {
                        // 文件直接删除
                        subFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
