/*
 * Sink for encoded messages: encoders call write, then Flush with the session.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

public interface ProtocolEncoderOutput {

	public void write(Object message);

	public void Flush(IoSession ioSession);
}
