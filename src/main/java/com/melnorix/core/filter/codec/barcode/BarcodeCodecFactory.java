/*
 * Builds the barcode scanner codec set: a BarcodeEncoder, a BarcodeDecoder and their two output
 * objects. Each factory creates these once in its constructor, and the getters return the same
 * instances every time, so all callers share one encoder output queue.
 */
package com.melnorix.core.filter.codec.barcode;

import com.melnorix.core.filter.codec.ProtocolCodecFactory;
import com.melnorix.core.filter.codec.ProtocolDecoder;
import com.melnorix.core.filter.codec.ProtocolDecoderOutput;
import com.melnorix.core.filter.codec.ProtocolDecoderOutputImpl;
import com.melnorix.core.filter.codec.ProtocolEncoder;
import com.melnorix.core.filter.codec.ProtocolEncoderOutput;
import com.melnorix.core.filter.codec.ProtocolEncoderOutputImpl;

public class BarcodeCodecFactory implements ProtocolCodecFactory {    //实现了ProtocolCodecFactory接口

    private final BarcodeEncoder encoder;
    private final BarcodeDecoder decoder;
    private final ProtocolDecoderOutput decoderOutput;
    private final ProtocolEncoderOutput encoderOutput;

    public BarcodeCodecFactory() {
        encoder = new BarcodeEncoder();
        decoder = new BarcodeDecoder();
        decoderOutput = new ProtocolDecoderOutputImpl();
        // This encoder output raises RTS and writes the wake-up block on every Flush.
        // BarcodeEncoder.encode also calls Platform.reqToSend before it queues a frame.
        encoderOutput = new ProtocolEncoderOutputImpl();
    }

    public ProtocolEncoder getEncoder() {
        return encoder;
    }

    public ProtocolDecoder getDecoder() {
        return decoder;
    }

    public ProtocolDecoderOutput getDecoderOutput() {
        return decoderOutput;
    }

    public ProtocolEncoderOutput getEncoderOutput() {
        return encoderOutput;
    }
}
