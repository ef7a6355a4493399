/*
 * Singleton holding the latest vehicle status. setBytes unpacks a 16-byte record into lights,
 * brake, door, alarm, inputs, speed, ACC and G-sensor fields, and the getters return raw values or
 * text. Left and right lights are debounced: a shake flag is set whenever the light bit is off and
 * cleared only after the bit has stayed on for several frames, and the left and right text getters
 * report that flag.
 */
package com.melnorix.service;

import com.melnorix.utils.FalconException;

public class CCarData {
	/**
	 * Created once when the class loads, and the private constructor prevents other instances.
	 */
	private static CCarData sInstance = new CCarData();
	/**
	 * Number of consecutive "on" frames, after the first, that a turn light must stay on before
	 * its shake flag clears.
	 */
	public static final int MAX_COUNT = 3;

	private boolean mLeftLight = true;
	private int mLeftCount = 0;
	private boolean mLeftShake = false;

	private boolean mRightLight = true;
	private int mRightCount = 0;
	private boolean mRightShake = false;

	private boolean mNearLight = false;
	private boolean mFarLight = false;
	private boolean mBrake = true;
	private boolean mAlarm = false;
	private boolean mAcc = true;
	private byte mAdc = 0;

	private boolean mRearLight = false;
	private boolean mFrontLight = false;
	private boolean mDoor;
	private byte mBackInput;
	private byte mBackAdc1;
	private byte mBackAdc2;
	private int mSpeed;

	private int mGSensorX;
	private int mGSensorY;
	private int mGSensorZ;
	private int mGSensorOrientation;
	private int mGSensorShake;

	private static final int CAR_DATA_LENGTH = 16;
	private static final double ADC_RATE = 0.141796875;

	/**
	 * Overrides several field initializers, so lights and brake start false while mAcc stays true.
	 */
	private CCarData() {
		mLeftLight = false;
		mRightLight = false;
		mNearLight = false;
		mFarLight = false;
		mBrake = false;
		mDoor = false;
		mAlarm = false;
		mBackInput = 0;
		mBackAdc1 = 0;
		mBackAdc2 = 0;
		mSpeed = 0;
		mGSensorX = 0;
		mGSensorY = 0;
		mGSensorZ = 0;
		mGSensorOrientation = 0;
		mGSensorShake = 0;
	}

	public static CCarData getInstance() {
		return sInstance;
	}

	/**
	 * When the bit is off the flag is set and the counter reset. When it is on and the flag is
	 * set, the post-increment compares the old count, so after an off frame the counts 0, 1, 2, 3
	 * make the fourth on frame clear it.
	 */
	private void processLeftLight() {
		if (!mLeftLight) {
			mLeftShake = true;
			mLeftCount = 0;
		} else {
			if (mLeftShake) {
				if (mLeftCount++ >= MAX_COUNT) {
					mLeftCount = 0;
					mLeftShake = false;
				}
			}
		}
	}

	/**
	 * Same debounce as the left light, with its own counter and flag.
	 */
	private void processRightLight() {
		if (!mRightLight) {
			mRightShake = true;
			mRightCount = 0;
		} else {
			if (mRightShake) {
				if (mRightCount++ >= MAX_COUNT) {
					mRightCount = 0;
					mRightShake = false;
				}
			}
		}
	}

	public boolean getAcc() {
		return mAcc;
	}

	public byte getAdc() {
		return mAdc;
	}

	public boolean getAlarm() {
		return mAlarm;
	}

	public byte getBackAdc1() {
		return mBackAdc1;
	}

	public byte getBackAdc2() {
		return mBackAdc2;
	}

	public byte getBackInput() {
		return mBackInput;
	}

	public boolean getBrake() {
		return mBrake;
	}

	public boolean getDoor() {
		return mDoor;
	}

	public boolean getFarLight() {
		return mFarLight;
	}

	public boolean getFrontLight() {
		return mFrontLight;
	}

	public boolean getLeftLight() {
		return mLeftLight;
	}

	public boolean getNearLight() {
		return mNearLight;
	}

	public boolean getRearLight() {
		return mRearLight;
	}

	public boolean getRightLight() {
		return mRightLight;
	}

	public int getSpeed() {
		return mSpeed;
	}

	public String getStrAcc() {
		return mAcc ? "ACC OFF" : "ACC ON";
	}

	public String getStrAdc() {
		// Treats mAdc as unsigned, e.g. 100 gives 100 × 0.141796875 + 0.7 = 14.8796875.
		return new StringBuilder("").append((0xFF & mAdc) * ADC_RATE + 0.7).toString();
	}

	public String getStrAlarm() {
		return mAlarm ? "\ufffd\u0377\ufffd" : "\ufffd\ufffd\ufffd\ufffd";
	}

	public String getStrBrake() {
		return mBrake ? "\ufffd\u027f\ufffd" : "\ufffd\ufffd\ufffd\ufffd";
	}

	public String getStrDoor() {
		return "\ufffd\ufffd";
	}

	public String getStrFarLight() {
		return "\ufffd\ufffd";
	}

	public String getStrFrontLight() {
		return "\ufffd\ufffd";
	}

	public String getStrGSensor() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("X:").append(mGSensorX)
				.append(" Y:").append(mGSensorY)
				.append(" Z:").append(mGSensorZ)
				.append(" O:").append(mGSensorOrientation)
				.append(" S:").append(mGSensorShake);
		return buffer.toString();
	}

	public String getStrLeftLight() {
		// Text follows the debounced shake flag, not the raw light bit.
		return mLeftShake ? "\ufffd\ufffd\u02f8\ufffd\ufffd\ufffd\ufffd" : "\ufffd\ufffd";
	}

	public String getStrNearLight() {
		return "\ufffd\ufffd";
	}

	public String getStrRearLight() {
		return "\ufffd\ufffd";
	}

	public String getStrRightLight() {
		return mRightShake ? "\ufffd\ufffd\u02f8\ufffd\ufffd\ufffd\ufffd" : "\ufffd\ufffd";
	}

	public String print() {
		StringBuffer buffer = new StringBuffer();
		// mAdc is appended as a signed byte here, so 0xC8 prints as -56, unlike getStrAdc.
		buffer.append("ADC:").append(mAdc);
		buffer.append(" FarLight:").append(mFarLight);
		buffer.append(" NearLight:").append(mNearLight);
		buffer.append(" RightLight:").append(mRightLight);
		buffer.append(" LeftLight:").append(mLeftLight);
		buffer.append(" FrontLight:").append(mFrontLight);
		buffer.append(" RearLight:").append(mRearLight);
		buffer.append(" Brake:").append(mBrake);
		buffer.append(" Door:").append(mDoor);
		buffer.append(" Alarm:").append(mAlarm);
		buffer.append(" BackInput:").append(mBackInput);
		buffer.append(" BackAdc1:").append(mBackAdc1);
		buffer.append(" BackAdc2:").append(mBackAdc2);
		buffer.append(" Speed:").append(mSpeed);
		return buffer.toString();
	}

	/**
	 * Throws for null data or when either length is below 16; bytes past index 15 are ignored.
	 */
	public void setBytes(byte[] data, int length) throws FalconException {
		if (data == null) {
			throw new FalconException("setBytes data null");
		}

		if (length < CAR_DATA_LENGTH || data.length < CAR_DATA_LENGTH) {
			throw new FalconException("setBytes data length illegal");
		}

		mAdc = data[0];
		// Byte 1 holds the light flags in bits 0 to 5.
		mFarLight = ((data[1] & 0x01) == 0x01);
		mNearLight = ((data[1] >> 1 & 0x01) == 0x01);
		mRightLight = ((data[1] >> 2 & 0x01) == 0x01);
		// Runs right after mRightLight is set so the debounce sees this frame's bit.
		processRightLight();
		mLeftLight = ((data[1] >> 3 & 0x01) == 0x01);
		processLeftLight();
		mFrontLight = ((data[1] >> 4 & 0x01) == 0x01);
		mRearLight = ((data[1] >> 5 & 0x01) == 0x01);
		// Bytes 2 to 4 count as true only when exactly 1; any other nonzero value gives false.
		mBrake = (data[2] == 0x01);
		mDoor = (data[3] == 0x01);
		mAlarm = (data[4] == 0x01);
		mBackInput = data[5];
		mBackAdc1 = data[6];
		mBackAdc2 = data[7];
		// Speed is big-endian over bytes 8 and 9, e.g. 0x01 0x2C gives 300.
		mSpeed = (0xFF & data[8]) << 8;
		mSpeed |= (0xFF & data[9]);
		mAcc = (data[10] == 0x01);
		// G-sensor values are unsigned, 0 to 255.
		mGSensorX = (0xFF & data[11]);
		mGSensorY = (0xFF & data[12]);
		mGSensorZ = (0xFF & data[13]);
		mGSensorOrientation = (0xFF & data[14]);
		mGSensorShake = (0xFF & data[15]);
	}
}
