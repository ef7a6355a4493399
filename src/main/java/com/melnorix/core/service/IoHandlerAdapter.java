/*
 * No-op IoHandler, so a subclass overrides only the callbacks it needs and ignores the rest.
 */
package com.melnorix.core.service;

import com.melnorix.core.sesion.IoSession;

public class IoHandlerAdapter implements IoHandler {

	@Override
	public void onExceptionCaught(IoSession session, Throwable cause) {
	}

	@Override
	public void onMessageReceived(IoSession session, Object message) {
	}
}
