/*
 * Buffers messages from write in a lock-free queue and delivers them in write order when flush is
 * called.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps the decoded messages until flush hands each of them to the session's handler.
 */
public class ProtocolDecoderOutputImpl implements ProtocolDecoderOutput {
    private final Queue<Object> messageQueue = new ConcurrentLinkedQueue<Object>();

    @Override
    public void write(Object message) {
        // Null is rejected up front with IllegalArgumentException; the queue itself cannot hold
        // null.
        if (message == null) {
            throw new IllegalArgumentException("message");
        }
        messageQueue.add(message);
    }

    @Override
    public void flush(IoSession session) {
        // Messages added while a flush is running are delivered in that same flush.
        while (!messageQueue.isEmpty()) {
            session.getIoHandler().onMessageReceived(session, messageQueue.poll());
        }
    }
}
