/*
 * Writes crash lines to a size-capped file. logThrowable turns a stack trace into one entry, and
 * writeLog writes the header followed by comma-separated entries. The three static fields must be
 * set first, because nothing is written while header or logFileName is empty. Both methods are
 * synchronized on the class, so writes never interleave.
 */
package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;

/**
 * Crash日志记录器
 * 
 *
 */
public final class CrashLogger {

    public static String logDir = "";

    public static String logFileName = "";

    public static String header = "";

    public static synchronized void logThrowable(Throwable t) {

        List<String> logs = new ArrayList<String>();
        String err = "";
        // A null throwable still adds one empty entry, which gives a line like "header, ".
        if (t != null) {
            StringWriter writer = new StringWriter();
            t.printStackTrace(new PrintWriter(writer));
            err = writer.toString();
        }
        logs.add(err);

        writeLog(logs);
    }

    public static synchronized void writeLog(List<String> logs) {

        if (StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(header)) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(header);
        for (String s : logs) {
            sb.append(", " + s);
        }
        sb.append("\n");

        FileWriter fw = null;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Once the file plus the new text would pass 51200 (50 * 1024), the file is
            // overwritten instead of appended, so it restarts with only this line.
            if ((file.length() + sb.length()) <= 50 * 1024) {
                fw = new FileWriter(file, true);
            } else {
                fw = new FileWriter(file);
            }

            fw.write(sb.toString());
            fw.flush();
            fw.close();
        } catch (Exception e) {
        }
    }

}
