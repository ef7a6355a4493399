/*
 * Reads barcode data from the RskApi scanner on a background thread and delivers each decoded
 * string to a ResultListener through a Handler on the thread that created the engine. ScanThread
 * starts paused and waits on its own monitor. Once unpaused it polls ScannerRead every 10 ms;
 * after a read it posts the text through uiHandler and pauses itself via stopScanner.
 */
package app.scanner;

import android.os.Handler;
import android.os.Message;

import com.jallelin.api.RskApi;

import java.io.UnsupportedEncodingException;

public class ScanEngine {


    public static ScanEngine instance;
    public ResultListener listener;
    public ScanThread readerThread;
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with what 1 carry the decoded string in obj.
            if (msg.what == 1) {
                listener.onGetResult((String) msg.obj);
            }
            super.handleMessage(msg);
        }
    };


    public class ScanThread extends Thread {
        public boolean stopped = false;
        /**
         * Starts paused, so the loop blocks in wait until something clears paused and notifies
         * this thread.
         */
        public boolean paused = true;

        @Override
        public void run() {
            String mStr = "";
            byte[] barBuffer = new byte[1000];
            try {
                while (!stopped && !isInterrupted()) {
                    if (paused) {
                        try {
                            synchronized (this) {
                                // Waits on the thread object itself, the same monitor stopScanner
                                // locks when it sets paused.
                                wait();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (e instanceof InterruptedException) {
                                // Restores the interrupt flag swallowed by the catch, so the loop
                                // condition ends the thread.
                                interrupt();
                            }
                        }
                    } else {
                        int barBufferLen = RskApi.ScannerRead(barBuffer, 1000);
                        if (barBufferLen > 0) {
                            // A lone byte with a value below 20 is discarded, and polling
                            // continues without pausing.
                            if ((barBufferLen == 1) && (((int) barBuffer[0]) < 20)) {
                                continue;
                            }
                            try {
                                // If decoding fails, mStr keeps the text from the previous read.
                                mStr = new String(barBuffer, 0, barBufferLen,
                                        "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                            }
                            if (listener != null) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = mStr;
                                uiHandler.sendMessage(msg);
                            }
                            // Pauses after each delivered read, so one scan produces one result.
                            stopScanner();
                        } else {
                            // Nothing was read, so it backs off 10 ms; an interrupt here leaves
                            // the loop through the outer catch.
                            Thread.sleep(10);
                        }
                    }
                }
            } catch (InterruptedException e) {
                System.out.println("Exiting by Exception");
            }

        }
    }


    /**
     * Sets paused under the thread's monitor, then stops the device and returns the status code
     * from the API.
     */
    public int stopScanner() {
        synchronized (readerThread) {
            readerThread.paused = true;
        }
        return RskApi.ScannerStop();
    }

    public interface ResultListener {
        public void onGetResult(String result);
    }


}
