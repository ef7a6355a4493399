/*
 * Encoders push bytes to out rather than returning them, and they may throw any exception.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

/**
 * Turns a command into bytes written to the encoder output of the session.
 */
public interface ProtocolEncoder {
    void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception;
}
