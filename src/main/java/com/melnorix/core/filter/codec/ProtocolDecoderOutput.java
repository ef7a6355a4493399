/*
 * Sink for decoded messages: decoders call write, then flush with the session.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

public interface ProtocolDecoderOutput {    //接口定义了写和刷新方法

public void write(Object message);

public void flush(IoSession session);
}
