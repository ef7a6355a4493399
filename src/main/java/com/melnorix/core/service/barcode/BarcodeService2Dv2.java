/*
 * Runs an Android service that reads a 2D barcode reader over a serial port and sends each scan
 * out as a broadcast carrying the raw bytes and, when decoding succeeds, a string. onCreate wires
 * a CommPort, codec factory and session into an IoServiceAdapter and starts it listening, after
 * which mHandler receives each frame. onStartCommand applies text commands that change power,
 * trigger, tone length, separator key, key emulation and charset. mHandler reads the tone length
 * and charset at the moment each frame arrives, and onDestroy cuts reader power and stops the
 * adapter.
 */
package com.melnorix.core.service.barcode;

import android.app.Instrumentation;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

import com.melnorix.core.filter.codec.barcode.BarcodeCodecFactory;
import com.melnorix.core.service.IoHandler;
import com.melnorix.core.service.IoService;
import com.melnorix.core.service.IoServiceAdapter;
import com.melnorix.core.sesion.IoSession;
import com.melnorix.core.sesion.IoSessionAdapter;
import com.melnorix.service.Platform;
import com.melnorix.transport.serial.CommPort;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class BarcodeService2Dv2 extends Service {
    public static final String TAG = "BARCODE_SERVICE_2D";
    public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
    public static final String KEY_BARCODE = "key_barcode";
    public static final String KEY_BARCODE_STR = "key_barcode_string";

    /**
     * 16 * 1024 = 16384, handed to the session constructor as its first argument.
     */
    public static final int BARCODE_2D_MAX_LENGTH = 1024 * 16;
    private IoService mServiceAdapter;
    private ToneGenerator mToneGenerator;
    private Instrumentation mInstrument;
    private int toneDurationMs = 0;
    /**
     * Tracks the power state this service last set, not the hardware; POWER=OFF clears it, while
     * INIT, DOWN and POWER=ON set it.
     */
    private boolean powerOnFlag = false;
    private boolean emulatKey = false;
    private static final String ENCODE_UTF8 = "ENCODE_UTF8";
    private static final String ENCODE_GBK = "ENCODE_GBK";
    /**
     * Selects UTF-8 until an ENCODE=GBK command arrives.
     */
    private String encode = ENCODE_UTF8;

    private int mSepKeyCode = KeyEvent.KEYCODE_ENTER;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // No binder is offered, so bind calls get nothing; commands must come through
        // startService.
        return null;
    }

    private IoHandler mHandler = new IoHandler() {

        @Override
        public void onMessageReceived(IoSession session, Object message) {
            // The handler expects a ByteBuffer from the codec; the cast throws ClassCastException
            // for any other message type.
            ByteBuffer buffer = (ByteBuffer) message;
            Log.d(TAG, "onMessageReceived:" + message.toString() + " cap:" + buffer.limit());

            Intent intent = new Intent();
            intent.setAction(ACTION_BARCODE_SERVICE_BROADCAST);
            // Copies limit() bytes starting at the current position, which assumes the buffer sits
            // at position zero.
            byte[] bytes = new byte[buffer.limit()];
            buffer.get(bytes);
            intent.putExtra(KEY_BARCODE, bytes);

            String encodeName = "UTF-8";
            // Reference comparison against the constants works because encode is only ever
            // assigned them; any other value keeps the UTF-8 default.
            if (encode == ENCODE_UTF8) {
                encodeName = "UTF-8";
            } else if (encode == ENCODE_GBK) {
                encodeName = "GBK";
            }
            try {
                String barocde = decode(bytes, encodeName);

                if (barocde != null) {
                    intent.putExtra(KEY_BARCODE_STR, barocde);
                }

            } catch (IOException e) {
                // An IOException from decode drops the scan entirely: no broadcast and no beep.
                return;
            }

            sendBroadcast(intent);

            // Beeps only after the broadcast and only for a positive duration, which the TONE
            // commands limit to 20, 50 or 100 ms.
            if ((mToneGenerator != null) && (toneDurationMs > 0)) {
                mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, toneDurationMs);
            }

        }

        @Override
        public void onExceptionCaught(IoSession session, Throwable cause) {
            Log.d(TAG, "onExceptionCaught:" + cause.getMessage());

        }

    };

    /**
     * Returns null for an unsupported charset name, which leaves the string extra off while the
     * raw bytes are still sent. The char array is sized to the byte count because neither UTF-8
     * nor GBK gives more chars than bytes; a two-byte GBK character, for example, gives len 1. All
     * input is taken in a single read call.
     */
    private String decode(byte[] bytes, String string) throws IOException {

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(bais, string);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        char[] cArr = new char[bytes.length];
        int len = isr.read(cArr, 0, cArr.length);

        bais.close();
        isr.close();

        return new String(cArr, 0, len);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        mInstrument = new Instrumentation();

        mToneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 100);

        // Opens the reader's UART at 9600 baud; the factory and session stay local, so
        // mServiceAdapter is the only handle this class keeps.
        CommPort commPort = new CommPort(Platform.getBarcodeUart(), 9600);
        BarcodeCodecFactory factory = new BarcodeCodecFactory();
        IoSessionAdapter session = new IoSessionAdapter(BARCODE_2D_MAX_LENGTH, factory, commPort, mHandler);
        mServiceAdapter = new IoServiceAdapter();
        mServiceAdapter.addSession(session);
        // Listening starts without sending any command to the reader, and this method does not
        // touch reader power; that waits for INIT, DOWN or POWER=ON.
        mServiceAdapter.listen();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Reader power is cut before the adapter stops; onCreate has always run by now, so
        // mServiceAdapter is set.
        Platform.closeBarcodePower();
        mServiceAdapter.stop();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each exit returns START_STICKY; an intent without extras or without a KEY_ACTION string
        // changes nothing.
        if (intent == null) {
            return START_STICKY;
        }

        if (intent.getExtras() == null) {
            return START_STICKY;
        }
        String cmd = intent.getExtras().getString("KEY_ACTION");

        if (cmd == null) {
            return START_STICKY;
        }

        // Commands match regardless of case, and any command not listed here has no effect.
        if (cmd.equalsIgnoreCase("INIT")) {
            Platform.initIO();
            Platform.openBarcodePower();
            powerOnFlag = true;
        } else if (cmd.equalsIgnoreCase("UP")) {
            Platform.trigOff();
        } else if (cmd.equalsIgnoreCase("DOWN")) {
            // Opens power only when the flag says off, so repeated DOWN commands do not power the
            // reader again; trigOn runs every time.
            if (!powerOnFlag) {
                powerOnFlag = true;
                Platform.openBarcodePower();
            }
            Platform.trigOn();
        } else if (cmd.equalsIgnoreCase("SEP=ENTER")) {
            mSepKeyCode = KeyEvent.KEYCODE_ENTER;
        } else if (cmd.equalsIgnoreCase("SEP=TAB")) {
            mSepKeyCode = KeyEvent.KEYCODE_TAB;
        } else if (cmd.equalsIgnoreCase("SEP=NONE")) {
            mSepKeyCode = KeyEvent.KEYCODE_UNKNOWN;
        } else if (cmd.equalsIgnoreCase("SEP=DOT")) {
            mSepKeyCode = KeyEvent.KEYCODE_NUMPAD_DOT;
        } else if (cmd.equalsIgnoreCase("SEP=STAR")) {
            mSepKeyCode = KeyEvent.KEYCODE_STAR;
        } else if (cmd.equalsIgnoreCase("TONE=20")) {
            toneDurationMs = 20;
        } else if (cmd.equalsIgnoreCase("TONE=50")) {
            toneDurationMs = 50;
        } else if (cmd.equalsIgnoreCase("TONE=100")) {
            toneDurationMs = 100;
        } else if (cmd.equalsIgnoreCase("TONE=0")) {
            toneDurationMs = 0;
        } else if (cmd.equalsIgnoreCase("POWER=ON")) {
            Platform.openBarcodePower();
            powerOnFlag = true;
        } else if (cmd.equalsIgnoreCase("POWER=OFF")) {
            Platform.closeBarcodePower();
            powerOnFlag = false;
        } else if (cmd.equalsIgnoreCase("EMULATOR_KEY=ON")) {
            emulatKey = true;
        } else if (cmd.equalsIgnoreCase("EMULATOR_KEY=OFF")) {
            emulatKey = false;
        } else if (cmd.equalsIgnoreCase("ENCODE=UTF8")) {
            encode = ENCODE_UTF8;
        } else if (cmd.equalsIgnoreCase("ENCODE=GBK")) {
            encode = ENCODE_GBK;
        }
        return START_STICKY;
    }

}
