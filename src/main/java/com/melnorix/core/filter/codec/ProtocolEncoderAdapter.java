/*
 * Base encoder whose encode does nothing, so a subclass must override it before anything is queued
 * or sent.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

public class ProtocolEncoderAdapter implements ProtocolEncoder {    //实现了ProtocolEncoder接口

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out)
            throws Exception {//在这里没有具体的实现可能需要重载后才能用
        // Do nothing
    }
}
