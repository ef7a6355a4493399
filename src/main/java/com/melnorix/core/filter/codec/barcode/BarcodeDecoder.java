/*
 * Reassembles scanner replies in the session buffer and turns them into barcode payloads. Each
 * call appends the new bytes, copies everything gathered so far and picks a path by the first
 * byte. A non-printable first byte marks a length-prefixed binary packet, which is checked,
 * unpacked and acknowledged through the session's encoder. Printable text is passed on whole once
 * a read timeout arrives. Returning false leaves the bytes in place to wait for more input.
 */
package com.melnorix.core.filter.codec.barcode;

import android.util.Log;

import com.melnorix.core.filter.codec.ProtocolDecoderAdapter;
import com.melnorix.core.filter.codec.ProtocolDecoderOutput;
import com.melnorix.core.sesion.IoSession;
import com.evrovel.device.tool.Hex;
import com.evrovel.hardware.scanner.ScannerConfig;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BarcodeDecoder extends ProtocolDecoderAdapter {//继承了ProtocolDecoderAdapter类
    public static final String TAG = "BS:BarcodeDecoder";

    /**
     * Sums the first length-2 bytes as unsigned values, negates the sum in two's complement and
     * compares its low 16 bits, high byte first, with the last two bytes. For 04 D0 04 00 the sum
     * is 0xD8 and the negation ends in 0xFF28, so FF 28 must follow. length must be at least 2.
     */
    private static boolean isChecksum(byte[] arrTmp, int length) {//校验和校准
        byte[] arrCheckSum = new byte[length];
        byte[] arrRet = new byte[length];
        int sum = 0;
        int j = 0;
        for (int i = 0; i < length; i++) {
            if (i < (length - 2)) {//Assign to check and calculate number
                sum += arrTmp[i] & 0xFF;
            } else if (i >= (length - 2)) {//Assign to check number
                arrRet[j] = arrTmp[i];
                j++;
            }
        }

        sum = ~sum + 1;//Calculated and verified number

        arrCheckSum[0] = (byte) ((sum >> 8) & 0xFF);
        arrCheckSum[1] = (byte) (sum & 0xFF);

        return Arrays.equals(arrRet, arrCheckSum);
    }

    /**
     * Only a NAK, 0xD1 in the second byte of a frame of four or more bytes, yields false. ACK,
     * other codes and shorter frames yield true.
     */
    private boolean isCmdACK(byte[] buf) {//判断控制命令
        // 0xD0：ACK ；0xD1:NAK
        if (buf.length >= 4) {
            if (buf[1] == (byte) 0xD0) {
                Log.d(TAG, "CMD_ACK");
            } else if (buf[1] == (byte) 0xD1) {
                Log.d(TAG, "CMD_NAK");
                return false;
            } else {
                Log.d(TAG, "");
            }
        }
        return true;
    }

    @Override
    public boolean decode(IoSession sesion, Object message,
                          ProtocolDecoderOutput out) throws Exception {
        boolean TimeoutException = false;
        // A null message counts as a read timeout. If nothing is buffered there is nothing to
        // finish; otherwise the flag lets the partial data be flushed or dropped below.
        if (message == null) {//读取超时
            Log.d(TAG, "read timeout");
            if (sesion.getBuffer().position() == 0) {
                return true;
            } else {
                TimeoutException = true;
            }
        } else {//解码不为空
            ByteBuffer tmp = (ByteBuffer) message;//转化为字节缓冲区
            Log.d(TAG, "input data size:" + tmp.limit());
            sesion.append(tmp);
        }

        // Reading the n gathered bytes from index 0 brings position back to n, so later appends
        // continue after them.
        int n = sesion.getBuffer().position();//当前位置
        byte[] bt = new byte[n];
        ((Buffer) sesion.getBuffer()).position(0);
        sesion.getBuffer().get(bt, 0, n);

        Log.d(TAG, "buffer: [" + n + "]" + new String(bt));
        Log.d(TAG, "buffer: [" + n + "]" + Hex.encodeHexStr(bt));

        // The length byte excludes the two checksum bytes, so recvlen is the full frame size: a
        // length byte of 0x0A means 12 bytes.
        if ((!isAscii(bt[0]))) {
            int recvlen = (bt[0] & 0xFF) + 2;
            Log.d(TAG, "packet length:" + bt[0] + ", buffer length:" + n);

            // On a NAK while packet mode is set, the packet-mode command (id 1) is sent again and
            // the session buffer is left as it is.
            if (!isCmdACK(bt) && ScannerConfig.isPacket) {
                    ScannerConfig.isPacket = true;
                    // 收到NAK则重新发送packet模式设置
                    sesion.getEncoder().encode(sesion,
                            1,
                            sesion.getEncoderOutput());
                    return true;
                }
                else if (n >= 2 && (bt[1] != (byte) 0xF3)) {//不是数据包,包头不为F3 直接丢弃
                    // A binary frame whose second byte is not 0xF3, an ACK included, is dropped;
                    // flip then clear resets position to 0 and limit to capacity.
                    Log.d(TAG, "command packet. ignore");

                    ((Buffer) sesion.getBuffer()).flip();
                    ((Buffer) sesion.getBuffer()).clear();
                    return true;
                }

                // 缓存中长度不小于包头中长度则数据完整
                if ((n >= recvlen)) {
                    // 校验和对比
                    if (isChecksum(bt, recvlen)) {
                        ScannerConfig.isPacket = true;
                        Log.d(TAG, "checksum right");
                        // The payload follows five header bytes and ends at the length byte. With
                        // 0x0A it is bytes 5 to 9, and bytes 10 and 11 are the checksum.
                        ByteBuffer outbuf = ByteBuffer.allocate((bt[0] & 0xFF) - 5);
                        outbuf.put(bt, 5, (bt[0] & 0xFF) - 5);
                        ((Buffer) outbuf).flip();

                        Log.d(TAG, "barcode from packet:" + new String(outbuf.array()));
                        out.write(outbuf);
                        out.flush(sesion);
                    }
                    // 发送应答
                    sesion.getEncoder().encode(sesion,
                            2,
                            sesion.getEncoderOutput());

                    ((Buffer) sesion.getBuffer()).flip();
                    ((Buffer) sesion.getBuffer()).clear();
                    // The acknowledgement (id 2) is sent whether or not the checksum matched, and
                    // the buffer is reset either way.
                    return true;
                } else {
                    // An incomplete frame is discarded only on timeout; otherwise false keeps it
                    // until more bytes arrive.
                    if (TimeoutException) {
                        ((Buffer) sesion.getBuffer()).flip();
                        ((Buffer) sesion.getBuffer()).clear();
                        return true;
                    }
                }
            } else if (TimeoutException) {//back是字符串
                ((Buffer) sesion.getBuffer()).flip();
                // Text goes out only after a timeout, as the whole buffer flipped to its n bytes.
                if (sesion.getBuffer().hasRemaining()) {
                    out.write(sesion.getBuffer());
                    out.flush(sesion);
                }
                ((Buffer) sesion.getBuffer()).clear();
                return true;
            }

            return false;

        }

        /**
         * Java bytes are signed, so values 0x80 and above are negative and fail this test.
         */
        private boolean isAscii(byte b) {//判断字节是否为可打印ASCII字符

            if (b >= 0x20 && b <= 0x7E) {
                return true;
            } else {
                return false;
            }
        }
    }
