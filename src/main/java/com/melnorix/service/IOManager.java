/*
 * Singleton Service that builds framed commands for CAN and car control and prints each frame as
 * hex to standard output. Every Can_ and Car_ method fills a payload and passes its command code
 * to SendRequestH77. The send buffer and the one-byte payload buffer are shared fields reused by
 * every call, and one listener can be set or removed.
 */
package com.melnorix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melnorix.utils.FalconException;

import java.io.IOException;

public class IOManager extends Service {
	public static IOManager INSTANCE = new IOManager();
	public static final String TAG = "CAR";

	private ICarListener mCarListener = null;
	public byte[] mBuffer = new byte[1024];
	public int mBufferLength = 0;
	private byte[] m_bSend = new byte[1024];
	private byte[] m_bShort = new byte[128];
	private byte[] mbWakeup = {(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0,
			(byte)0, (byte)0, (byte)0, (byte)0};
	
	private IOManager() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients cannot bind to this service.
		return null;
	}
	
	public void onCreate() {

	}
	
	public void onDestroy() {

	}

	// Builds the frame (AA BB header, length, type, payload with 0xAA followed by 0, XOR checksum)
	// and prints it in hex.
	private void SendRequestH77(int Type, byte[] Buffer, int Length) throws FalconException, IOException {
		m_bSend[0] = (byte)0xAA;
		m_bSend[1] = (byte)0xBB;
		// The length field is payload Length + 5, stored low byte first, and counts payload bytes
		// before 0xAA stuffing; Length 4 gives 09 00.
		m_bSend[2] = (byte)((Length + 5) & 0xFF);
		m_bSend[3] = (byte)((Length + 5) >> 8 & 0xFF);
		m_bSend[4] = (byte)0x00;
		m_bSend[5] = (byte)0x00;
		m_bSend[6] = (byte)(Type & 0xFF);
		m_bSend[7] = (byte)(Type >> 8 & 0xFF);
		int iTmp = 8;
		for (int i = 0; i < Length; i++) {
			m_bSend[iTmp++] = Buffer[i];
			// Each 0xAA byte gains a following 0, so the frame grows by one byte for each such
			// byte.
			if (Buffer[i] == (byte)0xAA) {
				m_bSend[iTmp++] = 0;
			}
		}
		// The XOR starts with byte 3 and runs through the last payload byte. For Can_Start it is
		// 00^00^00^04^20^00 = 0x24, giving "aa bb 6 0 0 0 4 20 0 24".
		byte bCRC = m_bSend[3];
		for (int i = 4; i < iTmp; i++) {
			bCRC ^= m_bSend[i];
		}
		m_bSend[iTmp++] = bCRC;
		if (bCRC == (byte)0xAA) {
			m_bSend[iTmp++] = 0;
		}

		StringBuffer message = new StringBuffer();

	    for (int index = 0; index < iTmp; index++) {
	        // toHexString adds no zero padding, so 0x06 prints as "6".
	        message.append(Integer.toHexString(m_bSend[index] & 0xFF));
	        message.append(" ");
	    }

	    System.out.println(message.toString());
	}

	public void addCarListener(ICarListener carListener) throws FalconException {
		mCarListener = carListener;
	}

	public void removeCarListener() {
		mCarListener = null;
	}

	public void Can_AddFilter(int Filter) throws FalconException, IOException {
		// Sends the 4 bytes returned by int2byte as the payload.
		byte[] iFilter = typeConvert.int2byte(Filter);
		SendRequestH77(ICarListener.COM_CAN_ADD_FILTER, iFilter, 4);
	}

	public void Can_DelFilter() throws FalconException, IOException {
		SendRequestH77(ICarListener.COM_CAN_DEL_FILTER, m_bShort, 1);
	}

	public void Can_Start() throws FalconException, IOException {
		m_bShort[0] = (byte)0;
		SendRequestH77(ICarListener.COM_CAN_START, m_bShort, 1);
	}

	public void Can_Stop() throws FalconException, IOException {
		m_bShort[0] = (byte)0;
		SendRequestH77(ICarListener.COM_CAN_STOP, m_bShort, 1);
	}

	public void Car_Start() throws FalconException, IOException {
		m_bShort[0] = (byte)0;
		// Length 0 sends no payload, so the length field is 5 and the byte just written to
		// m_bShort is not sent.
		SendRequestH77(ICarListener.COM_CAR_START, m_bShort, 0);
	}

	public void Car_Stop() throws FalconException, IOException {
		m_bShort[0] = (byte)0;
		SendRequestH77(ICarListener.COM_CAR_STOP, m_bShort, 1);
	}
}
