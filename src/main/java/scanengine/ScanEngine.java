/*
 * A worker thread polls the scan head and posts each decoded string through a main-looper Handler
 * to resultListener. The worker and stopScan share the paused flag under the thread's monitor, and
 * after each successful read the worker calls stopScan itself. To resume, a caller must clear
 * paused and notify the thread; otherwise it stays in wait.
 */
package scanengine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jallelin.api.RskApi;

import java.io.UnsupportedEncodingException;

/**
 * Read loop of the S570 scan head: while not paused, the thread reads the head through RskApi and
 * hands each barcode to the result listener on the main thread, then pauses until it is resumed.
 */
public class ScanEngine {
    public static ScanEngine instance;
    public ResultListener resultListener;
    public ScanThread scanThread;

    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The listener is read at delivery time, so a listener cleared in the meantime drops
            // the result.
            if (msg.what == 1 && resultListener != null) {
                resultListener.onGetResult((String) msg.obj);
            }
        }
    };

    public class ScanThread extends Thread {
        public boolean exit = false;
        public boolean paused = true;

        @Override
        public void run() {
            byte[] barBuffer = new byte[1000];
            try {
                while (!exit && !isInterrupted()) {
                    if (paused) {
                        synchronized (this) {
                            // A new thread starts paused, so nothing is read until it is notified.
                            wait();
                        }
                    } else {
                        int len = RskApi.ScannerRead(barBuffer, 1000);
                        if (len > 0) {
                            // A single byte below 20 is discarded, and the head is read again
                            // without pausing.
                            if (len == 1 && barBuffer[0] < 20) {
                                continue;
                            }
                            String result;
                            try {
                                result = new String(barBuffer, 0, len, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                continue;
                            }
                            Message msg = uiHandler.obtainMessage(1, result);
                            uiHandler.sendMessage(msg);
                            // Pauses after one code, so each resume yields at most one result.
                            stopScan();
                        } else {
                            // Nothing was read: wait 10 ms so the loop does not spin.
                            Thread.sleep(10);
                        }
                    }
                }
            } catch (InterruptedException e) {
                // closed
            }
        }
    }

    /**
     * Pauses the read thread (it notices after its current read) and stops the head.
     */
    public int stopScan() {
        // Read once into a local, so the null check and the use see the same thread.
        ScanThread thread = scanThread;
        if (thread != null) {
            synchronized (thread) {
                thread.paused = true;
            }
        }
        return RskApi.ScannerStop();
    }

    public interface ResultListener {
        void onGetResult(String result);
    }
}
