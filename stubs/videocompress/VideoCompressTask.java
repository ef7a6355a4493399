/*
 * Stand-in for the video compressor's task (a transcoding engine, not served): it copies the source
 * video to the output path unchanged and then tells the listener, as the real task does once the
 * compressed file is written. execute(source, output); quality is kept but not used.
 */
package videocompress;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.compressor.CompressionListener;

public class VideoCompressTask extends AsyncTask<String, Float, Boolean> {

    private final CompressionListener listener;
    private final int quality;

    public VideoCompressTask(CompressionListener listener, int quality) {
        this.listener = listener;
        this.quality = quality;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        try {
            File out = new File(paths[1]);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Files.copy(new File(paths[0]).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }
}
