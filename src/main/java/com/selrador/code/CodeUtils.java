/*
 * Declares static native entry points in the nativedecoder library: an image byte buffer is passed
 * with its width and height, and results come back as an array of byte arrays.
 */
package com.selrador.code;

public class CodeUtils {
    public static native int DecodeImageSD (byte[] byBuffer, int nWidth, int nHeight);
	public static native byte[][] GetResultSD ();
	public static native int LoadSD ();
	public static native int UnloadSD ();
	public static native int ActivateAPI (byte[] pStr, byte[] appkey);
	public static native int IsActivated (byte[] pStr, byte[] appkey);
	static {
        System.loadLibrary ("nativedecoder");
    }
}
