/*
 * addSession registers sessions, listen starts polling and stop ends it.
 */
package com.melnorix.core.service;

import com.melnorix.core.sesion.IoSession;

/**
 * Polls the connectors of its sessions on a thread of its own and feeds their decoders.
 */
public interface IoService {
    void addSession(IoSession session);

    void listen();

    void stop();
}
