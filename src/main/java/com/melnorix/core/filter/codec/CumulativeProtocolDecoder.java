/*
 * Accumulates incoming ByteBuffers in the session buffer and calls the subclass's doDecode over
 * them repeatedly, keeping the leftover bytes for the next call. The session buffer is expected in
 * write mode on entry and is back in write mode on exit.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;
import com.melnorix.utils.LoggerUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class CumulativeProtocolDecoder extends
        ProtocolDecoderAdapter {

    public boolean decode(IoSession session, Object message,
                          ProtocolDecoderOutput out) throws Exception {
        if (message == null) {
            return false;
        }

        ByteBuffer buf = session.getBuffer();
        ByteBuffer msg = (ByteBuffer) message;

        // A message that does not fit is rejected whole. With 6 bytes of space left, a 7-byte
        // message returns false and nothing is copied.
        if (buf.remaining() < msg.remaining()) {
            return false;
        }

        buf.put(msg);
        ((Buffer) buf).flip();

        LoggerUtils.Log("recv:");
        LoggerUtils.Log(buf);

        int oldPos = 0;
        do {
            oldPos = buf.position();
        } while(doDecode(session,buf,out) && buf.hasRemaining());

        // Decoding repeats while doDecode reports a frame and bytes remain. compact then moves the
        // unread bytes to the front.
        buf.compact();

        return true;

    }

    public abstract boolean doDecode(IoSession session, ByteBuffer in,
                                     ProtocolDecoderOutput out) throws Exception;

}
