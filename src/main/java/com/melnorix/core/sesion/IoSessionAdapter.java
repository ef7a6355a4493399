/*
 * Implements IoSession with a fixed-capacity ByteBuffer that gathers incoming bytes, plus the
 * codec pieces taken from a factory at construction and the given connector and handler. append
 * adds input only while it fits, move slides unread bytes to the front, and reset empties the
 * buffer and clears the overflow marker.
 */
package com.melnorix.core.sesion;

import com.melnorix.core.filter.codec.ProtocolCodecFactory;
import com.melnorix.core.filter.codec.ProtocolDecoder;
import com.melnorix.core.filter.codec.ProtocolDecoderOutput;
import com.melnorix.core.filter.codec.ProtocolEncoder;
import com.melnorix.core.filter.codec.ProtocolEncoderOutput;
import com.melnorix.core.service.IoConnector;
import com.melnorix.core.service.IoHandler;

import java.nio.ByteBuffer;

public class IoSessionAdapter implements IoSession {
    private final ByteBuffer buf;
    /**
     * Scratch array the same size as buf, used by move to hold the unread bytes while buf is
     * cleared.
     */
    private final byte[] mByteBuffer;
    private int mByteBufferLength;

    private ProtocolDecoder decode;
    private ProtocolDecoderOutput decodeOutput;
    private ProtocolEncoder encode;
    private ProtocolEncoderOutput encodeOutput;
    private IoConnector connector;
    private IoHandler handler;

    /**
     * While this is nonzero append drops every input, and reset sets it back to zero.
     */
    private int overflowPosition = 0;

    public IoSessionAdapter(int mLenBuf, ProtocolCodecFactory factory, IoConnector connector, IoHandler handler) {
        buf = ByteBuffer.allocate(mLenBuf);
        buf.clear();
        mByteBuffer = new byte[mLenBuf];
        mByteBufferLength = 0;

        this.decode = factory.getDecoder();
        this.decodeOutput = factory.getDecoderOutput();
        this.encode = factory.getEncoder();
        this.encodeOutput = factory.getEncoderOutput();

        this.connector = connector;
        this.handler = handler;
    }

    @Override
    public void append(ByteBuffer in) {
        if (overflowPosition != 0) {
            discard(in);
            return;
        }

        int pos = buf.position();
        // If the input would pass capacity, the bytes already buffered are cleared as well, e.g.
        // capacity 64, position 60 and 8 bytes remaining gives 68 > 64.
        if (in.remaining() + pos > buf.capacity()) {
            buf.clear();
            discard(in);
            return;
        }

        // put copies all of in's remaining bytes and advances both buffers' positions.
        getBuffer().put(in);
    }

    @Override
    public void move() {
        // Expects buf in read mode: bytes from position to limit are copied out, buf is cleared,
        // and they are written back at index 0, e.g. position 6 and limit 10 leave 4 bytes at the
        // start with position 4, ready for more appends.
        mByteBufferLength = buf.remaining();
        buf.get(mByteBuffer, 0, mByteBufferLength);
        buf.clear();
        buf.put(mByteBuffer, 0, mByteBufferLength);
    }

    @Override
    public void discard(ByteBuffer in) {
    }

    @Override
    public void reset() {
        overflowPosition = 0;
        buf.clear();
    }

    @Override
    public ByteBuffer getBuffer() {
        return buf;
    }

    @Override
    public ProtocolDecoder getDecoder() {
        return decode;
    }

    @Override
    public ProtocolDecoderOutput getDecoderOutput() {
        return decodeOutput;
    }

    @Override
    public ProtocolEncoder getEncoder() {
        return encode;
    }

    @Override
    public ProtocolEncoderOutput getEncoderOutput() {
        return encodeOutput;
    }

    @Override
    public IoConnector getIoConnector() {
        return connector;
    }

    @Override
    public IoHandler getIoHandler() {
        return handler;
    }
}
