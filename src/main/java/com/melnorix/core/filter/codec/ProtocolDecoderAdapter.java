/*
 * Base decoder whose decode consumes nothing and returns false; subclasses override it with real
 * decoding.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

public abstract class ProtocolDecoderAdapter implements ProtocolDecoder {    //实现了ProtocolDecoder接口

    public boolean decode(IoSession session, Object message, ProtocolDecoderOutput out)
            throws Exception {    //解码
        return false;
    }
}
