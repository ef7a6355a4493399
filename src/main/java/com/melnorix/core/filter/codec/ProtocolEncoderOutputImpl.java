/*
 * Sends queued outgoing data to the device with a hardware handshake around it. Flush raises the
 * RTS line through Platform, writes a fixed wake-up block, pauses for one millisecond and then
 * drains the queue, writing each ByteBuffer's bytes through the session's connector. At the end it
 * clears the line. Write failures are only logged, so one failed message does not stop the rest.
 */
package com.melnorix.core.filter.codec;

import android.util.Log;

import com.melnorix.core.sesion.IoSession;
import com.melnorix.service.Platform;
import com.melnorix.utils.FalconException;
import com.melnorix.utils.LoggerUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;

public class ProtocolEncoderOutputImpl extends AbstractProtocolEncoderOutput {
    public static final String TAG = "ProEncoderOutputImpl";
    private byte[] mbWakeup = {
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };

    @Override
    public void Flush(IoSession ioSession) {//刷新，将数据线发送唤醒，再将队列内所有数据发送
        Queue<Object> messageQueue = this.getMessageQueue();

        Platform.reqToSend();    //硬件唤醒

        try {
            ioSession.getIoConnector().write(mbWakeup, 0, mbWakeup.length);    //发送唤醒信号
        } catch (IOException ioe) {
            Log.d(TAG, "write wakeup msg ioe:" + ioe.getMessage());
        } catch (FalconException fae) {
            Log.d(TAG, "write wakeup msg fae:" + fae.getMessage());

        }
        try {
            // An interrupt during the pause is swallowed and the flush carries on.
            java.lang.Thread.sleep(1);
        } catch (InterruptedException iex) {
        }

        // clear messages  集中发送后续消息
        while (!messageQueue.isEmpty()) {

            Object message = messageQueue.poll();
            // Only ByteBuffer messages are written; any other object is polled and dropped. The
            // copy takes limit bytes from the current position, so the buffer must sit at position
            // 0, as BarcodeEncoder.encode leaves it after flip. A partly read buffer makes get
            // throw BufferUnderflowException.
            if (message instanceof ByteBuffer) {
                ByteBuffer msgBuffer = (ByteBuffer) message;
                LoggerUtils.Log("send:" + msgBuffer.limit());
                LoggerUtils.Log(msgBuffer);
                int len = msgBuffer.limit();
                byte[] msgBytes = new byte[len];
                msgBuffer.get(msgBytes);


                try {
                    ioSession.getIoConnector().write(msgBytes, 0, len);    //发送数据
                } catch (IOException ioe) {
                    Log.d(TAG, "write msg ioe:" + ioe.getMessage());
                } catch (FalconException fae) {
                    Log.d(TAG, "write msg fae:" + fae.getMessage());

                }


            }
        }
        Platform.clrToSend();    //硬件收回RTS
    }
}
