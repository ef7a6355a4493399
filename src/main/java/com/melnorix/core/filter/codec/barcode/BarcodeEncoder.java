/*
 * Builds checksummed command frames for the scanner and sends them. encode maps a numeric message
 * id to one frame, wraps it in a ByteBuffer flipped for reading, queues it on the given output and
 * flushes at once. Each frame comes from cmdPacket, which lays out the header and the optional
 * fields, followed by addChecksum.
 */
package com.melnorix.core.filter.codec.barcode;

import android.util.Log;

import com.melnorix.core.filter.codec.ProtocolEncoderAdapter;
import com.melnorix.core.filter.codec.ProtocolEncoderOutput;
import com.melnorix.core.sesion.IoSession;
import com.melnorix.service.Platform;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BarcodeEncoder extends ProtocolEncoderAdapter {    //实现了ProtocolEncoderAdapter

    private static final String TAG = "BarcodeEncoder";
    private byte cmd1[] = {(byte) (0x09), (byte) (0xC7),
            (byte) (0x04),
            (byte) (0x00),
            (byte) (0xEB), (byte) (0xEE), (byte) (0x8A), (byte) (0x89),
            (byte) (0x9C)

    };

    /**
     * Appends the negated unsigned byte sum, high byte first, so the result is two bytes longer
     * than the input. The hex string is built only for the log.
     */
    private byte[] addChecksum(byte[] sendbuf) {//校验和添加
        int bufferLen = sendbuf.length;
        byte[] packbuf = new byte[bufferLen + 2];
        int checksum=0;
        for (byte item : sendbuf) {    //轮询数据得到校验和
            checksum += (item & 0xFF);
        }
        checksum = (~checksum) + 1;//取反加一
        System.arraycopy(sendbuf, 0, packbuf, 0, bufferLen);//两个byte型数组进行各种数组复制最后一个参数是长度
        packbuf[bufferLen] = (byte) ((checksum >> 8) & 0xFF);
        packbuf[++bufferLen] = (byte) (checksum & 0xFF);
        StringBuilder sBuilder = new StringBuilder();
        int i = 0;
        for (i = 0; i < packbuf.length; i++)
            sBuilder.append(Integer.toHexString(packbuf[i] & 0xFF) + ',');
        Log.d(TAG, sBuilder.toString());    //打印添加的校验和

        return packbuf;
    }

    /**
     * The frame is pkgLen bytes: length, opcode, 0x04 and a mask byte, then the optional fields in
     * order. A field equal to -1, the reserve marker, is left out and its slot stays 0. pkgLen 12
     * ignores every other argument and checksums cmd1 instead.
     */
    private byte[] cmdPacket(int pkgLen, int opcode, int param, int value) {
        byte[] sendbuf = new byte[pkgLen];
        int reserve = -1;
        int Z = -1;
        int Z1 = -1;
        int a = -1;

        if (pkgLen == 12) {
            // 12字节包使用固定命令cmd1
            return addChecksum(cmd1);
        } else {
            int Mask = 0x00;
            // pkgLen 7 adds a 0xFF field and pkgLen 8 adds another; opcode 0xC6 sets the mask to 8
            // and, at length 8, also adds 0xF0.
            if (pkgLen == 7) {
                Z = 0xFF;
            }
            if (pkgLen == 8) {
                Z1 = 0xFF;
            }

            // opcode is compared as a sign-extended byte, so callers pass opcodes as negative ints
            // like -58.
            if (opcode == (byte) 0xC6) {
                Mask = 8;
                if (pkgLen == 8) {
                    a = 0xF0;
                }
            }

            sendbuf[0] = (byte) (pkgLen & 0xFF);
            sendbuf[1] = (byte) (opcode & 0xFF);
            sendbuf[2] = (byte) 0x04;
            sendbuf[3] = (byte) (Mask & 0xFF);
            int paraLen = 4;
            if (Z != reserve) {
                sendbuf[paraLen] = (byte) (Z & 0xFF);
                ++paraLen;
            }
            if (Z1 != reserve) {
                sendbuf[paraLen] = (byte) (Z1 & 0xFF);
                ++paraLen;
            }

            if (a != reserve) {
                sendbuf[paraLen] = (byte) (a & 0xFF);
                ++paraLen;
            }

            if (param != reserve) {
                sendbuf[paraLen] = (byte) (param & 0xFF);
                ++paraLen;
            }

            if (value != reserve) {
                sendbuf[paraLen] = (byte) (value & 0xFF);
            }

            return addChecksum(sendbuf);
        }
    }

    public byte[] setPacket(byte data) {
        // For data 1 this gives 07 C6 04 08 FF EE 01 FD 39; -18 is the byte 0xEE.
        return cmdPacket(7, -58, -18, data);
    }

    public byte[] setDefault() {
        // Gives 04 C8 04 00 FF 30.
        return cmdPacket(4, -56, -1, -1);
    }

    public byte[] DisHandshaking() {// DisHandshaking
        // A value of 0 differs from -1, so it is written: 07 C6 04 08 FF 9F 00 plus the checksum.
        return cmdPacket(7, -58, -97, 0);
    }

    public byte[] ack() {
        // -48 is the byte 0xD0, which BarcodeDecoder.isCmdACK logs as ACK. The frame is 04 D0 04
        // 00 FF 28.
        return cmdPacket(4, -48, -1, -1);
    }

    @Override
    public void encode(IoSession sesion, Object message,
                       ProtocolEncoderOutput out) throws Exception {
        // message must be an Integer, or the cast throws. Ids 1, 0, 2 and 5 choose a frame; any
        // other id keeps the initial 48-byte array and sends that.
        int msgId = (Integer) message;//设置消息id

        byte[] send = new byte[48];//校验和的发送数据容器
        if (msgId == 1) {
            send = setPacket((byte) 0x01);//packet模式
        } else if (msgId == 0) {
            send = setDefault();
        } else if (msgId == 2) {
            send = ack();
        } else if (msgId == 5) {
            send = DisHandshaking();
        }
        Platform.reqToSend();

        ByteBuffer byteBuffer = ByteBuffer.allocate(send.length);//发送数据
        byteBuffer.put(send);
        ((Buffer) byteBuffer).flip();

        out.write(byteBuffer);//把要发送的数据放入缓冲区
        out.Flush(sesion);

    }

}
