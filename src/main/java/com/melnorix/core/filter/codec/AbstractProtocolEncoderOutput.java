/*
 * Collects outgoing messages in a shared concurrent queue. Here, write only enqueues non-null
 * messages; subclasses empty the queue when Flush is called.
 */
package com.melnorix.core.filter.codec;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class AbstractProtocolEncoderOutput implements
        ProtocolEncoderOutput {    //实现了ProtocolEncoderOutput接口
    private final Queue<Object> messageQueue = new ConcurrentLinkedQueue<Object>();//消息队列

    public Queue<Object> getMessageQueue() {
        return messageQueue;
    }

    public void write(Object message) {
        if (message == null) {
            throw new IllegalArgumentException("message");
        }

        messageQueue.add(message);
    }
}
