/*
 * A decoder does not return messages; it writes them to out, and it may throw any exception to its
 * caller.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

/**
 * Turns the bytes read for a session into messages; a null message means the read window closed.
 * Returns true once a whole message has been passed to the output.
 */
public interface ProtocolDecoder {
    boolean decode(IoSession session, Object message, ProtocolDecoderOutput out) throws Exception;
}
