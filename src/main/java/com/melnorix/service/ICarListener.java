/*
 * Callback contract for raw text, parsed commands and errors, plus the command codes used as frame
 * types, from 0x2004 to 0x2010.
 */
package com.melnorix.service;

import com.melnorix.utils.FalconException;

import java.io.IOException;

public interface ICarListener {
	/**
	 * IOManager writes these codes into the frame's type field, low byte first.
	 */
	public static final int COM_CAN_DATA = 0x2006;
	public static final int COM_CAN_START = 0x2004;
	public static final int COM_CAN_STOP = 0x2005;
	public static final int COM_CAN_ADD_FILTER = 0x2007;
	public static final int COM_CAN_DEL_FILTER = 0x2008;
	public static final int COM_CAN_SEND_REQUEST = 0x2010;
	public static final int COM_CAR_START = 0x2009;
	public static final int COM_CAR_STOP = 0x200A;
	public static final int COM_CAR_DATA = 0x200B;
	public static final int COM_RFID_OPEN = 0x200C;
	public static final int COM_RFID_CLOSE = 0x200D;

	public void RawData_InComing(String rawData);
	public void Data_InComing(CCmd data);
	public void Exception_Happen(FalconException je);
	public void IOException_Happen(IOException ioe);
}
