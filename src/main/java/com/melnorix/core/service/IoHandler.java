/*
 * Per-session callbacks; the listener thread reports open and read failures through
 * onExceptionCaught.
 */
package com.melnorix.core.service;

import com.melnorix.core.sesion.IoSession;

public interface IoHandler {
	void onExceptionCaught(IoSession session, Throwable cause);
	void onMessageReceived(IoSession session, Object message);
}
