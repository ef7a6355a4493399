/*
 * Contract for a session that collects incoming bytes in one buffer and hands out the decoder,
 * encoder, their outputs, the connector and the handler bound to it.
 */
package com.melnorix.core.sesion;

import com.melnorix.core.filter.codec.ProtocolDecoder;
import com.melnorix.core.filter.codec.ProtocolDecoderOutput;
import com.melnorix.core.filter.codec.ProtocolEncoder;
import com.melnorix.core.filter.codec.ProtocolEncoderOutput;
import com.melnorix.core.service.IoConnector;
import com.melnorix.core.service.IoHandler;

import java.nio.ByteBuffer;

public interface IoSession {
    void append(ByteBuffer in);
    void move();
    void discard(ByteBuffer in);
    void reset();

    ByteBuffer getBuffer();

    ProtocolDecoder getDecoder();
    ProtocolDecoderOutput getDecoderOutput();
    ProtocolEncoder getEncoder();
    ProtocolEncoderOutput getEncoderOutput();
    IoConnector getIoConnector();
    IoHandler getIoHandler();
}
