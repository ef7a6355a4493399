/*
 * Drains the outgoing message queue straight to the session's connector, without the RTS handling
 * or the wake-up block that ProtocolEncoderOutputImpl uses. Write errors are logged and the loop
 * moves on to the next message.
 */
package com.melnorix.core.filter.codec;

import android.util.Log;

import com.melnorix.core.sesion.IoSession;
import com.melnorix.utils.FalconException;
import com.melnorix.utils.LoggerUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;

public class ProtocolEncoderOutputImplPure extends AbstractProtocolEncoderOutput {
    public static final String TAG = "PEncoderOutputImplPure";

    @Override
    public void Flush(IoSession ioSession) {//只将队列所有消息发送
        Queue<Object> messageQueue = this.getMessageQueue();

        // clear messages  集中发送后续消息
        while (!messageQueue.isEmpty()) {

            Object message = messageQueue.poll();
            // Non-ByteBuffer messages are discarded. The copy takes limit bytes from the current
            // position, so a flipped buffer at position 0 is expected; any other position makes
            // get throw.
            if (message instanceof ByteBuffer) {
                ByteBuffer msgBuffer = (ByteBuffer) message;
                LoggerUtils.Log("send:" + msgBuffer.limit());
                LoggerUtils.Log(msgBuffer);
                int len = msgBuffer.limit();
                byte[] msgBytes = new byte[len];
                msgBuffer.get(msgBytes);
                try {
                    ioSession.getIoConnector().write(msgBytes, 0, len);
                } catch (IOException ioe) {
                    Log.d(TAG, "write msg ioe:" + ioe.getMessage());
                } catch (FalconException fae) {
                    Log.d(TAG, "write msg fae:" + fae.getMessage());

                }


            }
        }
    }
}
