/*
 * Checks a complete binary scanner frame and extracts its printable characters. packetResult
 * accepts a frame only when its second byte is 0xF3 and its last two bytes match the negated byte
 * sum; it then filters the body down to printable ASCII, and otherwise returns null. getInstance
 * hands out one shared instance.
 */
package com.melnorix.core.filter.codec.barcode;

import android.support.v4.media.DebugLog;
import android.util.Log;

import java.util.Arrays;

public class DecoderResult {
    private static final String TAG = "BarCodeReaderResult";
    private static DecoderResult decoderResult;
    private byte[] revision = new byte[1024];

    /**
     * Uses the same check as BarcodeDecoder.isChecksum, but over the whole array, so the frame
     * must be trimmed to its exact length. An array shorter than 2 bytes throws.
     */
    private static boolean addChecksum(byte[] resouse) {//校验和
        byte[] arrTmp = resouse;
        int lent = arrTmp.length;
        byte[] arrCheckSum = new byte[lent];
        byte[] arrRet = new byte[lent];
        int sum = 0;
        int j = 0;
        for (int i = 0; i < lent; i++) {

            if (i < (lent - 2)) {
                sum += arrTmp[i] & 0xFF;
            } else if (i >= (lent - 2)) {
                arrRet[j] = arrTmp[i];
                j++;
            }
        }

        sum = ~sum + 1;

        arrCheckSum[0] = (byte) ((sum >> 8) & 0xFF);
        arrCheckSum[1] = (byte) (sum & 0xFF);

        Log.d(TAG, "");

        return Arrays.equals(arrRet, arrCheckSum);    //返回校验和对比
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static DecoderResult getInstance() {    //单例
        if (decoderResult == null) {
            decoderResult = new DecoderResult();
        }
        return decoderResult;
    }

    /**
     * Formats each byte as two lowercase hex digits separated by spaces, so 0A F3 becomes "0a f3".
     * null stays null.
     */
    private static String hexString2String(byte[] bt) {//二进制转字符串
        if (bt == null) {
            return null;
        }
        StringBuilder hexString = new StringBuilder(18);
        for (byte b : bt) {
            if (hexString.length() > 0) {
                hexString.append(' ');
            }
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }

    /**
     * Scans up to, but not including, the two checksum bytes, stops at the first 0xFC and keeps
     * only bytes from 0x20 to 0x7E. Header bytes go through the same test, so 07 F3 04 00 00 'A'
     * 'B' plus the checksum yields "AB".
     */
    private byte[] isAsciiData(byte[] bbf) {
        int j = bbf.length;
        byte[] asciiData = new byte[j];
        int alen = 0;
        Log.d(TAG, "b data length" + bbf.length + "asciiData length" + j);
        for (int i = 0; i < j - 2; i++) {
            if (bbf[i] != (byte) 0xFC) {
                if (!(bbf[i] >= 0x20 && bbf[i] <= 0x7E)) {
                    // 不符合规则数据不录入
                } else {
                    ++alen;
                    asciiData[alen - 1] = bbf[i];
                }
            } else {
                break;
            }
        }

        byte[] tmp = new byte[alen];
        System.arraycopy(asciiData, 0, tmp, 0, alen);
        return tmp;
    }

    public byte[] packetResult(byte[] b) {//packet定义返回结果
        DebugLog.logPair("获得的数据",
                hexString2String(b), TAG);
        // b needs at least two bytes for the header test.
        if ((b[1] == (byte) 0xF3) && (addChecksum(b))) {    //校验和验证
            Log.d(TAG, "packet mode 解析正确");
            byte[] asciidata = isAsciiData(b);    //剔除非ASCii字符，返回ASCii字符串
            DebugLog.logPair("获得的数据",
                    hexString2String(asciidata), TAG);
            return asciidata;
        }
        return null;
    }
}
