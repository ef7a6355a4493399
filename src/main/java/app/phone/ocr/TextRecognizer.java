/*
 * Wraps one shared static Tesseract instance set up for digit recognition. initTesseract must run
 * first: when the first training file is absent, it copies the training data from the raw resource
 * into the app's files directory under tesseract/tessdata, then creates and configures tessApi.
 * recognize sets a bitmap and returns its text with spaces removed. getCharAreas then reads
 * per-symbol results for the image last set on that same instance, so it needs a non-null tessApi
 * and an earlier recognize call.
 */
package app.phone.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.googlecode.tesseract.android.ResultIterator;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextRecognizer {
    public static TessBaseAPI tessApi;

    /**
     * Returns null when tessApi is null or when any exception is thrown. Otherwise it clears
     * earlier results, sets the bitmap and gets the text; the hOCR output is fetched only to be
     * logged.
     */
    public static String recognize(Bitmap bitmap) {
        try {
            if (null != tessApi) {
                if (tessApi != null) {
                    tessApi.clear();

                }
                tessApi.setImage(bitmap);

                String utf8 = tessApi.getUTF8Text();
                String hocrText = tessApi.getHOCRText(1);
                Log.e("hocrText ", hocrText);
                //去除无用空格
                String trimmed = utf8.replace(" ","");
                Log.e("utf8 ", utf8);

                return trimmed;

            }
        } catch (Exception e) {
            Log.e("Tesser", "detectText: " + e.toString());
        }
        return null;
    }

    /**
     * Builds one CharArea per symbol from its text, confidence and box, then keeps only symbols
     * scoring at least 50. Returns an empty list when no result iterator is available.
     */
    public static List<CharArea> getCharAreas() {
        List<CharArea> kobe = new ArrayList<>();

        int level1 = TessBaseAPI.PageIteratorLevel.RIL_SYMBOL;
        ResultIterator resultIterator = tessApi.getResultIterator();
        if (resultIterator != null){
            resultIterator.begin();
            do {
                CharArea charArea = new CharArea();
                String wordText = resultIterator.getUTF8Text(level1);
                float conf = resultIterator.confidence(level1);
                int[] rect = resultIterator.getBoundingBox(level1);
                // The four box values are passed straight into Rect(left, top, right, bottom)
                // order.
                Rect newRect = new Rect(rect[0], rect[1], rect[2], rect[3]);
                charArea.text = wordText;
                charArea.confidence = conf;
                charArea.rect = newRect;
                kobe.add(charArea);
            } while (resultIterator.next(level1));
            // delete frees the native iterator, so resultIterator must not be used after this
            // line.
            resultIterator.delete();
        }
        //置信度小于50删除
        Iterator iterator = kobe.iterator();
        while(iterator.hasNext()){
            // A symbol at 49.9 is removed, while one at exactly 50 is kept.
            if (((CharArea) iterator.next()).confidence < 50) {
                iterator.remove();
            }
        }

        for (int i = 0; i < kobe.size(); i++) {
            Log.e("three", kobe.get(i).toString() + "  size= " + kobe.size() + " conf= ");
        }

        return  kobe;

    }



    /**
     * Repeated calls skip the copy once prepared is true and skip engine creation once tessApi is
     * set. A failed init leaves tessApi null, so recognize then returns null.
     */
    public static void initTesseract(Context context) {
        if (!TessDataLoader.prepared) {
            File datadir = context.getFilesDir();
            File tessdir = new File(datadir, "tesseract");

            if (!tessdir.exists()) {
                tessdir.mkdir();
            }

            // dataPath points at the tesseract folder, not tessdata, because Tesseract looks for
            // language files in a tessdata subfolder of the path given to init.
            TessDataLoader.dataPath = tessdir.getAbsolutePath();

            File tessTraineddatadir = new File(tessdir, "tessdata");

            if(!tessTraineddatadir.exists()) {
                tessTraineddatadir.mkdir();
            }

            List<File> files = new ArrayList<>();
            // One stream slot per training file, so the cleanup can close whichever streams were
            // opened before a failure.
            FileOutputStream[] fileOutputStream = new FileOutputStream[TessDataLoader.TRAINING_FILES.length];
            for (int i = 0; i < TessDataLoader.TRAINING_FILES.length; i++) {
                files.add(new File(tessTraineddatadir, TessDataLoader.TRAINING_FILES[i]));
            }
            files.get(0).getAbsolutePath();
            // Only the first training file decides whether the data is already in place
            Iterator<File> fileIter = files.iterator();
            boolean flag = fileIter.hasNext() && fileIter.next().exists();

            // A failed copy leaves prepared false and removes the partly written files, so the
            // next call tries again.
            if (!flag) {
                try {
                    // All streams are opened before any write, so a failure while opening leaves
                    // later slots null, which the cleanup loop checks.
                    for (int i = 0; i < files.size(); i++)
                        fileOutputStream[i] = new FileOutputStream(files.get(i));

                    for (int i = 0; i < TessDataLoader.TRAINING_FILES.length; i++)
                        fileOutputStream[i].write(TessDataLoader.readRawResource(context, i));

                    for (int i = 0; i < TessDataLoader.TRAINING_FILES.length; i++)
                        fileOutputStream[i].close();

                    TessDataLoader.prepared = true;
                    Log.d(TessDataLoader.TAG, "Prepared training data file");
                } catch (Throwable t) {
                    Log.e(TessDataLoader.TAG, "Error opening training data file\n"
                            + t.getMessage());
                    for (int i = 0; i < files.size(); i++) {
                        try {
                            if (fileOutputStream[i] != null) fileOutputStream[i].close();
                        } catch (Exception e) {
                            Log.e(TessDataLoader.TAG, "close: " + e.toString());
                        }
                        files.get(i).delete();
                    }
                }
            } else
                TessDataLoader.prepared = true;
        }

        if (tessApi == null) {
            tessApi = new TessBaseAPI();
            String dataPathDir = TessDataLoader.dataPath;
            String ch = "eng";
            // If init fails, the instance is ended and tessApi is reset to null so that a later
            // call can try again.
            if (!tessApi.init(dataPathDir, ch, 3)) {
                tessApi.end();
                tessApi = null;
                return;
            }
            // The whitelist limits output to the digits 0 to 9; the punctuation blacklist is set
            // as well.
            tessApi.setVariable("tessedit_char_whitelist", "0123456789");
            tessApi.setVariable("tessedit_char_blacklist",  "!@#$%^&*()_+=-[]}{;:'\"\\|~`,.<>?");
            tessApi.setPageSegMode(3);
        }
    }
}
