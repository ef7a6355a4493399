/*
 * Holds a barcode built from the first Length bytes using the default charset.
 */
package com.melnorix.service;

public class BarcodePacket {
	private String mBarcode;
	
	public BarcodePacket(byte[] Barcode, int Length) {
		mBarcode = new String(Barcode, 0, Length);
	}
	
	public String getBarcode() {
		return mBarcode;
	}
}
