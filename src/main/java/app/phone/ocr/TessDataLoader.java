/*
 * Shared static state for placing the Tesseract training data, plus a reader for the bundled raw
 * resource. TRAINING_FILES and TRAINING_RES are parallel arrays indexed alike.
 * TextRecognizer.initTesseract sets prepared and dataPath, and writes the bytes from
 * readRawResource to files named from TRAINING_FILES.
 */
package app.phone.ocr;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.brivitro.recognition.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class TessDataLoader {

    public static final String TAG = androidx.appcompat.view.ClassNames.appendSimpleName(TessDataLoader.class, new StringBuilder("DBG_"));
    public static final String[] TRAINING_FILES = {"eng.traineddata"};
    public static int[] TRAINING_RES = {R.raw.eng};
    public static boolean prepared = false;
    public static String dataPath = null;
    /**
     * Returns the whole raw resource at TRAINING_RES[index] as a byte array, or logs and returns
     * null if reading fails; an index outside the array throws instead.
     */
    public static byte[] readRawResource(Context context, int index) {
        byte[] buffer = null;
        final Resources resources = context.getResources();
        try {
            InputStream inputStream = resources.openRawResource(TRAINING_RES[index]);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Reads in 1024-byte chunks into the output stream; buffer is then replaced by the
            // collected bytes, so the return holds exactly what was read.
            buffer = new byte[1024];
            int count = -1;
            while ((count = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, count);
            }

            inputStream.close();
            buffer = byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Error reading raw training data file\n" + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error reading raw training data file\n" + e.getMessage());
            return null;
        }
        return buffer;
    }
}
