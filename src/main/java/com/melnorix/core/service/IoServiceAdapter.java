/*
 * Runs one background thread that polls each registered session's connector, copies available
 * bytes into a shared buffer and hands them to that session's decoder. listen starts the listen_1
 * loop, which reads only while ScanView.key_down is set. It gathers a burst until 100 ms pass
 * without data or the decoder returns true, then calls decode with a null buffer. listen_2 reads
 * one chunk per pass and pauses with a busy loop sized by TIME_OUT. stop and the mThread identity
 * check let a later listen replace a thread that is still finishing.
 */
package com.melnorix.core.service;

import android.util.Log;

import com.melnorix.core.sesion.IoSession;
import com.melnorix.utils.FalconException;
import com.evrovel.hardware.scanner.hy.ScanView;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class IoServiceAdapter implements IoService {
	public static final String TAG = "BS:IoServiceAdapter";

	/**
	 * Busy-wait bound read only by listen_2's delay loop.
	 */
	public static int TIME_OUT = 4500000;
	public static int TIME_OUT_1D = 4500000;
	public static int TIME_OUT_2D = 8000000;
	/**
	 * Scratch buffer shared by all sessions; each read fills it from offset 0, and mBufferLength
	 * holds the byte count of the latest read.
	 */
	public byte[] mBuffer = new byte[1024];
	public int mBufferLength = 0;

    /**
     * Same capacity as mBuffer, so copying one full read never overflows it; this is the buffer
     * decoders receive.
     */
    public ByteBuffer buff = ByteBuffer.allocate(mBuffer.length);
	/**
	 * Connector of the session being polled, reassigned for each session on every pass.
	 */
	private IoConnector connect = null;
	private boolean listen_debug = true;

	private ArrayList<IoSession> mArrayList = new ArrayList<IoSession>();
	/**
	 * Identity of the live listener; a thread whose reference no longer matches leaves its loop.
	 */
	private volatile Thread mThread = null;
	private volatile boolean mRunFlag;
	
	/**
	 * TIME_OUT is static, so this and set2D change the delay for every instance at once.
	 */
	public static void set1D() {
		TIME_OUT = TIME_OUT_1D;
	}

	public static void set2D() {
		TIME_OUT = TIME_OUT_2D;
	}
	
	@Override
	public void addSession(IoSession session) {
		mArrayList.add(session);
	}

	@Override
	public void listen() {
		// Only listen_1 is started here; listen_2 runs only when called directly.
		listen_1();
	}

	public void listen_2() {
			// While a listener thread is recorded, a call does nothing and no second thread
			// starts.
			if (mThread == null) {
				mRunFlag = true;
				mThread = new Thread(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "listen start");
						boolean first_cmd = true;
						long time_start = 0;
						while (mRunFlag && mThread == Thread.currentThread()) {
							for (IoSession session : mArrayList) {
								connect = session.getIoConnector();
								try {
									// Opened on demand each pass, which also reopens a connector
									// closed after an IOException below.
									if (!connect.isOpen()) {
										connect.open();
									}
									if (connect.available() > 0) {
										first_cmd = false;
										time_start = System.currentTimeMillis();
										mBufferLength = connect.read(mBuffer, 0, mBuffer.length);
										if (listen_debug) {
											Log.d(TAG, "read bufflength:" + mBufferLength);
										}
										// clear, put and flip leave buff at position 0 with limit
										// equal to the bytes read, e.g. 12 bytes gives limit 12.
										buff.clear();
										buff.put(mBuffer, 0, mBufferLength);
										buff.flip();
										session.getDecoder().decode(session, buff, session.getDecoderOutput());
										
										// busy-wait delay before polling again
										for(int i = 0;i < TIME_OUT; i++){
											// With the loop's own increment, i rises by 3 per
											// pass, so a TIME_OUT of 4500000 gives about 1,500,000
											// passes.
											i += 2;
										}
									} else {
										// first_cmd marks that a burst was under way, so the end
										// log appears once per burst, timed from its last read.
										if (!first_cmd) {
											first_cmd = true;
											if (listen_debug) {
												Log.d(TAG, "read end. " + (System.currentTimeMillis() - time_start));
											}
										}
										// listen_2 passes a null buffer on every idle pass, not
										// only after a burst.
										session.getDecoder().decode(session, null, session.getDecoderOutput());
										try {
											Thread.sleep(50);
										} catch (InterruptedException t) {
										}
									}
								} catch (FalconException e) {
									Log.e(TAG, "listen fae:" + e.getMessage());
									session.getIoHandler().onExceptionCaught(session, e);
									try {
										Thread.sleep(50);
									} catch (InterruptedException t) {
									}
								} catch (IOException ioe) {
									try {
										// Closing makes isOpen false, so the next pass reopens the
										// connector; a failure to close is ignored.
										connect.close();
									} catch (FalconException e) {
									}
									Log.e(TAG, "listen ioe:" + ioe.getMessage());
									session.getIoHandler().onExceptionCaught(session, ioe);
									try {
										Thread.sleep(50);
									} catch (InterruptedException t) {
									}
								} catch (Exception e) {
									Log.e(TAG, "listen e:" + e.getMessage());
									session.getIoHandler().onExceptionCaught(session, e);
									try {
										Thread.sleep(50);
									} catch (InterruptedException t) {
									}
								}
							}
						}
						// Cleared when the loop exits, unless a newer thread has already taken over.
						if (mThread == Thread.currentThread()) {
							mThread = null;
						}
					}
				});
				mThread.start();
			}
	}

	public void listen_1() {
			if (mThread == null) {
				mRunFlag = true;
				mThread = new Thread(new Runnable() {
					@Override
					public void run() {
						Log.d(TAG, "listen start");
						long time_start, time_read_a, time_read_b, time_read_tmp;
						long time_read_max = 0;
						time_read_a = time_read_b = 0;

						while (mRunFlag && mThread == Thread.currentThread()) {
							for (IoSession session : mArrayList) {
								connect = session.getIoConnector();
								try {
									if (!connect.isOpen()) {
										connect.open();
									}
									byte[] bf;
									int bf_len = 0;
									// A burst ends after 100 ms with no new data.
									int time_out = 100, sum_len;
									int cnt = 0, cnt_sum = 0;
									// Nothing is read unless ScanView.key_down is also set;
									// otherwise the thread sleeps 50 ms and moves on.
									if (connect.available() > 0 && ScanView.key_down) {
										time_read_a = System.currentTimeMillis();
										sum_len = 0;
										time_start = System.currentTimeMillis();
										// keep reading until no data has arrived for time_out ms
										while(true){
											// The window restarts at each read: chunks at 0 and 30
											// ms with nothing after end the loop near 130 ms.
											if(time_out > (System.currentTimeMillis() - time_start)){
												cnt_sum++;
												bf_len = connect.available();
												bf = mBuffer;
												// Caps a read at the buffer size: 1500 available
												// bytes are read as 1024 now and 476 on the next
												// iteration.
												bf_len = bf_len > bf.length ? bf.length : bf_len;
												if( bf_len > 0 ){
													mBufferLength = connect.read(mBuffer, 0, bf_len);
													sum_len += mBufferLength;
													cnt++;
													time_start = System.currentTimeMillis();
													if (listen_debug) {
														Log.d(TAG, System.currentTimeMillis() +"["+ cnt +"/"+ cnt_sum +"]read bufflength:" + mBufferLength + "["+ new String(mBuffer, 0, mBufferLength) +"]");
													}
													buff.clear();
													buff.put(mBuffer, 0, mBufferLength);
													buff.flip();
													
													if(session.getDecoder().decode(session, buff, session.getDecoderOutput())){
														// decoder is done: let the read window expire at once
														time_start = System.currentTimeMillis() - time_out;
													}
												}
												else{
													// An interrupt here falls to the generic Exception
													// handler below and is reported to the session's
													// handler.
													Thread.sleep(2);
												}
											}
											else{
												break;
											}
										}
										time_read_b = System.currentTimeMillis();
										time_read_tmp = (time_read_b - time_read_a);
										// Longest burst seen by this thread, kept only for the log
										// line.
										time_read_max = time_read_tmp > time_read_max ? time_read_tmp : time_read_max;
										if (listen_debug) {
											Log.d(TAG, "read end. data length:" + sum_len + ", time cost:" + time_read_tmp
													+ "ms including timeout:" + time_out + ". " + cnt + "/" + cnt_sum
													+ ". max time cost:" + time_read_max);
										}
										// Called once per burst with a null buffer after the
										// window closes.
										session.getDecoder().decode(session, null, session.getDecoderOutput());
									} else {
										try {
											Thread.sleep(50);
										} catch (InterruptedException t) {
										}
										continue;
									}
								} catch (FalconException e) {			
									// The connector stays open here; it is polled again after the
									// 50 ms pause.
									Log.e(TAG, "listen fae:" + e.getMessage());
									session.getIoHandler().onExceptionCaught(session, e);
									try {
										Thread.sleep(50);
									} catch (InterruptedException t) {
									}
								} catch (IOException ioe) {			
									try {
										connect.close();
									} catch (FalconException e) {
									}
									Log.e(TAG, "listen ioe:" + ioe.getMessage());
									session.getIoHandler().onExceptionCaught(session, ioe);
									try {
										Thread.sleep(50);
									} catch (InterruptedException t) {
									}
								} catch (Exception e) {
									Log.e(TAG, "listen e:" + e.getMessage());
									session.getIoHandler().onExceptionCaught(session, e);
									try {
										Thread.sleep(50);
									} catch (InterruptedException t) {
									}
								}
							}
						}
						if (mThread == Thread.currentThread()) {
							mThread = null;
						}
					}
				});
				mThread.start();
			}
	}

	@Override
	public void stop() {
		Log.d(TAG, "stop");
		// Only asks the thread to end; it finishes the current pass first. Clearing mThread lets
		// listen start a new thread at once.
		mRunFlag = false;
		mThread = null;
	}

}
