/*
 * Supplies the encoder, the decoder and the output objects each one writes its results to.
 */
package com.melnorix.core.filter.codec;

public interface ProtocolCodecFactory {

	public ProtocolEncoder getEncoder();
	
	public ProtocolDecoder getDecoder();

	public ProtocolDecoderOutput getDecoderOutput();

	public ProtocolEncoderOutput getEncoderOutput();
}
