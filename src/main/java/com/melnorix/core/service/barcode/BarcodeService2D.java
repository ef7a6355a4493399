/*
 * Runs a background Android service that reads a 2D barcode reader over a serial link, turns each
 * decoded frame into a broadcast and takes text commands through start intents. onCreate builds
 * the port, codec, session and service adapter, starts listening, then sends two startup commands
 * through the codec's encoder. Each incoming frame reaches mHandler, which copies the bytes,
 * decodes them with the charset chosen by the encode field, broadcasts both forms and may beep.
 * onStartCommand changes the power, trigger, tone, separator, key and charset settings that
 * mHandler and later commands read.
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

import com.melnorix.core.filter.codec.ProtocolCodecFactory;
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

public class BarcodeService2D extends Service {
	public static final String TAG="BARCODE_SERVICE_2D";
	public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
	public static final String KEY_BARCODE = "key_barcode";
	public static final String KEY_BARCODE_STR = "key_barcode_string";

	public ProtocolCodecFactory factory ;

	/**
	 * 1024 * 16 = 16384, passed as the first argument of the session constructor.
	 */
	public static final int BARCODE_2D_MAX_LENGTH = 1024 * 16;
	public IoSession session;
	private IoService mServiceAdapter;
	private ToneGenerator mToneGenerator;
	private Instrumentation mInstrument;
	private int toneDurationMs = 0;
	/**
	 * Records the last power state this service asked for, not the hardware state; DOWN reads it
	 * and opens power only when no INIT, DOWN or POWER=ON has set it since the last POWER=OFF.
	 */
	private boolean powerOnFlag = false;
	private boolean emulatKey = false;
	private static final String ENCODE_UTF8 = "ENCODE_UTF8";
	private static final String ENCODE_GBK = "ENCODE_GBK";
	/**
	 * Holds one of the two constants above; mHandler compares by reference, which matches because
	 * only these constants are ever assigned.
	 */
	private String encode = ENCODE_UTF8;

	private int mSepKeyCode = KeyEvent.KEYCODE_ENTER;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		return null;
	}

	private IoHandler mHandler = new IoHandler() {

		@Override
		public void onMessageReceived(IoSession session, Object message) {
			ByteBuffer buffer = (ByteBuffer) message;
			Log.d(TAG, "onMessageReceived:" + message.toString() + " cap:" + buffer.limit());

			Intent intent = new Intent();
			intent.setAction(ACTION_BARCODE_SERVICE_BROADCAST);
			// The array is sized by limit() but filled from the current position, so the buffer
			// must arrive at position zero with all limit() bytes remaining.
			byte[] bytes = new byte[buffer.limit()];
			buffer.get(bytes);
			intent.putExtra(KEY_BARCODE, bytes);

			// Any encode value other than the two constants keeps this UTF-8 default.
			String encodeName = "UTF-8";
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
				// On an IOException nothing is broadcast and no tone plays; a null result from
				// decode, which means an unsupported charset, still broadcasts the raw bytes
				// without the string extra.
				return;
			}

			sendBroadcast(intent);

			// A duration of zero, the default and the value set by TONE=0, turns the beep off.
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
	 * Decodes with the named charset in one read call into a char array of bytes.length, which is
	 * large enough because UTF-8 and GBK never give more chars than input bytes; a three-byte
	 * UTF-8 sequence, for example, gives one char and len 1. An unsupported charset name returns
	 * null.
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

		CommPort commPort = new CommPort(Platform.getBarcodeUart(), 9600);
		factory = new BarcodeCodecFactory();
		session = new IoSessionAdapter(BARCODE_2D_MAX_LENGTH, factory, commPort, mHandler);
		mServiceAdapter = new IoServiceAdapter();
		mServiceAdapter.addSession(session);
		mServiceAdapter.listen();

		try
		{
			// Sends commands 1 and 5 through the codec's encoder into the session output after
			// listening has started; any failure is only printed and startup goes on.
			factory.getEncoder().encode(session, 1, session.getEncoderOutput());
			factory.getEncoder().encode(session, 5, session.getEncoderOutput());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		// Cuts reader power before stopping the adapter; mServiceAdapter is set here because
		// Android runs onCreate before onDestroy.
		Platform.closeBarcodePower();
		mServiceAdapter.stop();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Every path returns START_STICKY; a missing intent, missing extras or missing KEY_ACTION
		// string is ignored, as is any command not matched below, and matching ignores case.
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

		// INIT sets up the IO lines, powers the reader and sends command 1 again; a failure of
		// that send is printed and ignored.
		if (cmd.equalsIgnoreCase("INIT")) {
			Platform.initIO();
			Platform.openBarcodePower();
			powerOnFlag = true;
			try
			{
				factory.getEncoder().encode(session, 1, session.getEncoderOutput());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} else if (cmd.equalsIgnoreCase("UP")) {
			Platform.trigOff();
		} else if (cmd.equalsIgnoreCase("DOWN")) {
			// DOWN powers the reader first if this service has not marked it on, then raises the
			// trigger; UP only lowers it.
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
