/*
 * Byte-stream connection that IoServiceAdapter's listener opens on demand, polls with available
 * and drains with read, failing with FalconException or IOException.
 */
package com.melnorix.core.service;

import com.melnorix.utils.FalconException;

import java.io.IOException;

public interface IoConnector {
	int available() throws FalconException, IOException;
	void close() throws FalconException;
	boolean isOpen();
	void open() throws FalconException, IOException;
	int read(byte[] buffer, int offset, int length) throws FalconException, IOException;
	void write(byte[] buffer, int offset, int length) throws FalconException, IOException;
}
