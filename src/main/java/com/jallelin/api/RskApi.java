/*
 * Declares static native entry points into the RskApi library, grouped by comments into printer,
 * finger, card and scanner calls, followed by ZG- and HeUHF-prefixed groups. Every method returns
 * an int, and the class keeps no state of its own. Each call goes straight to native code, so
 * nothing here enforces an order such as opening or powering a device before use. Results other
 * than the return value come back through array arguments, whose contents native code can fill.
 */
package com.jallelin.api;

public class RskApi {
    /**
     * DeviceSwitch passes its int straight to native code; this class checks no range.
     */
    public static native int GetDevice ();
    public static native int DeviceSwitch (int devIn);

    // Printer API
    public static native int PrintOpen ();
    public static native int PrintClose ();
    public static native int PrintInit ();
    /**
     * Java byte is signed, so values from 128 to 255 must be passed with a cast; for example,
     * (byte) 200 is held in Java as -56.
     */
    public static native int PrintDotLines (byte lineCount);
    public static native int PrintBlackOpen (byte state);
    public static native int PrintBlackSerch (byte count);
    public static native int PrintBlackWidth (byte width);
    public static native int PrintSetCharMode (byte nNormalFont, byte nSmallFont);
    /**
     * The buffer length is passed separately from the array, so the count given, not the array's
     * own length, is what reaches native code.
     */
    public static native int PrintSetBitmap (byte[] imageBuffer, int imageBufferLen);
    public static native int PrintSetBitmapWH (int widthPx, int heightPx);
    public static native int PrintDotImage (byte[] rgbImageBuffer, int rgbImageBufferLen);
    public static native int PrintQR (byte[] qrbuf, int qrbuflen);
    public static native int PrintQRWidth (int qrwidth);
    public static native int PrintSetBarcode (byte flag);
    public static native int PrintBarcode (byte[] pachBarcode, byte len);
    public static native int PrintChars (byte[] pchDotChar, int charLength);
    public static native int PrintBackLines (byte lineCount);
    public static native int PrintLine ();
    public static native int PrintLines (byte lines);
    public static native int PrintFontSet (byte mode);
    public static native int PrintFontMagnify (byte mode);
    /**
     * An int argument cannot carry a value back to the caller, but an array element can, so the
     * length comes back in pnLen while pnStatus receives the bytes.
     */
    public static native int PrintStatus (byte[] pnStatus, int[] pnLen);
    public static native int PrintSetSpeed (byte speed);
    public static native int PrintSetGray (byte gray);
    public static native int PrintSetMarginLeft (byte marginleft);
    public static native int PrintSetMarginRight (byte marginright);
    public static native int PrintSetDotLine (byte line);
    public static native int PrintSetLayout (byte layout);
    public static native int PrintSetColor (byte color);
    // Finger API
    public static native int FingerOpenPower();
    public static native int FingerClosePower();

    // Card API
    public static native int ICardOpenPort();
    public static native int ICardOpenPower();
    public static native int ICardFind();
    public static native int ICardSelect();
    public static native int ICardRead(byte[] readbuf, int[] pnLen);
    public static native int ICardReadAddress(byte[] pBuffer, int[] pnLen);
    /**
     * This is the only card call that takes a String rather than byte arrays.
     */
    public static native int ICardSetSerial(String pSerialName);
    public static native int ICardReadAll(byte[] pBuffer, int[] pnLen);
    public static native int ICardClosePower();
    public static native int ICardGetVersion(byte[] pBuffer, int[] pnLen);
    public static native int ICardGetSAM();
    public static native int ICardResetSAM();
    public static native int ICardReadSAM(byte[] pSamSerial, int[] pnSamLen);
    public static native int ICardBeep(byte nTime);
    /**
     * These ICard-prefixed Picc methods have the same parameter lists as the unprefixed Picc
     * methods declared further down.
     */
    public static native int ICardPiccOpen();
    public static native int ICardPiccClose();
    public static native int ICardPiccReset();
    public static native int ICardPiccHalt();
    /**
     * Unlike the other calls, the serial length comes back in a byte array, while the found flag
     * comes back in pnIsFind.
     */
    public static native int ICardPiccCheck(byte bMode, byte[] pbSerial, byte[] pbSerLen, int[] pnIsFind);
    public static native int ICardPiccRemove();
    /**
     * The key is passed with an explicit length in nKeyLen rather than relying on pbKey's array
     * length.
     */
    public static native int ICardPiccM1Authority(byte bKeyAB, byte bAddr, byte[] pbKey, byte[] pbSer, int nKeyLen);
    public static native int ICardPiccM1ReadBlock(byte bAddr, byte[] pbBuff, int[] pnLen);
    public static native int ICardPiccM1WriteBlock(byte bAddr, byte[] pbBuff, int nLen);
    public static native int ICardPiccM1Operate(byte mode, byte bAddr, byte[] pbValue, byte transAddr);
    /**
     * Takes a command buffer with its length and fills pbRet, writing the reply length into
     * pnRetLen.
     */
    public static native int ICardPiccCommand(byte[] pbCmd, int nCmdLen, byte[] pbRet, int[] pnRetLen);
    /**
     * The Icc calls take the slot as a plain int, so the caller chooses the slot on every call.
     */
    public static native int ICardIccDetect(int slot);
    public static native int ICardIccReset(int slot, byte[] pbRst, int[] pnRstLen);
    public static native int ICardIccClose(int slot);
    public static native int ICardIccCommand(int slot, byte[] pbCmd, int nCmdLen, byte[] pbRet, int[] pnRetLen);
    public static native int PiccOpen();
    public static native int PiccClose();
    public static native int PiccReset();
    public static native int PiccHalt();
    public static native int PiccCheck(byte bMode, byte[] pbSerial, byte[] pbSerLen, int[] pnIsFind);
    public static native int PiccRemove();
    public static native int PiccM1Authority(byte bKeyAB, byte bAddr, byte[] pbKey, byte[] pbSer, int nKeyLen);
    public static native int PiccM1ReadBlock(byte bAddr, byte[] pbBuff, int[] pnLen);
    public static native int PiccM1WriteBlock(byte bAddr, byte[] pbBuff, int nLen);
    public static native int PiccM1Operate(byte mode, byte bAddr, byte[] pbValue, byte transAddr);
    public static native int PiccCommand(byte[] pbCmd, int nCmdLen, byte[] pbRet, int[] pnRetLen);
    public static native int IccDetect(int slot);
    public static native int IccReset(int slot, byte[] pbRst, int[] pnRstLen);
    public static native int IccClose(int slot);
    public static native int IccCommand(int slot, byte[] pbCmd, int nCmdLen, byte[] pbRet, int[] pnRetLen);
    // Scanner API
    public static native int ScannerOpenPower ();
    public static native int ScannerClosePower ();
    public static native int ScannerStart ();
    public static native int ScannerStop ();
    /**
     * nLen is a plain int, so no length can come back through it; only pBuff's contents and the
     * return value reach the caller.
     */
    public static native int ScannerRead (byte[] pBuff, int nLen);
    public static native int ScannerSetPort (int nPort);

    public static native int ZGCommanGet (int number);
    public static native int ZGGetVersion (byte[] pVer, int[] pnLen);
    public static native int ZGSetTimeOut (int nTime);
    public static native int ZGOpenPower ();
    public static native int ZGClosePower ();
    public static native int ZGBeep (byte nTime);
    public static native int HeUHFDisconnect ();
    public static native int HeUHFConnect ();
    public static native int HeUHFGetRegion (byte[] pbRegion);
    public static native int HeUHFSetRegion (byte bRegion);
    /**
     * The hop list comes back in pnBuff and the fixed-frequency value in pbFixFreq; the setter
     * takes that value as a plain byte instead.
     */
    public static native int HeUHFGetHopFrequency (int[] pnBuff, byte[] pbFixFreq);
    public static native int HeUHFSetHopFrequency (int[] pnBuff, byte bFixFreq);
    public static native int HeUHFGetPower (byte[] pbPower);
    public static native int HeUHFSetPower (byte bPower);
    public static native int HeUHFInventoryStart ();
    public static native int HeUHFInventoryStop ();
    /**
     * nTimeOut is passed unchanged to native code; its unit is not defined here.
     */
    public static native int HeUHFInventorySingle (byte[] pbInMode, byte[] pbData, int nTimeOut);
    public static native int HeUHFInventoryGet (byte[] pbOutData, byte[] pbCount);
    public static native int HeUHFReadData (byte[] pbInBuff, byte[] pbOutData);
    public static native int HeUHFWriteData (byte[] pbInBuff, byte[] pbOutData);
    static {
        System.loadLibrary ("RskApi");
    }
}
