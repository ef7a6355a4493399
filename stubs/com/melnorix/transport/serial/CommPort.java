/*
 * Stand-in for the serial port connector of the 2D scan head: the UART is opened as the device file it
 * names (as the native code does), so a plain file can stand in for the port.
 */
package com.melnorix.transport.serial;

import com.melnorix.core.service.IoConnector;
import com.melnorix.utils.FalconException;

import java.io.IOException;
import java.io.RandomAccessFile;

public class CommPort implements IoConnector {
    private final String device;
    private final int baudrate;
    private RandomAccessFile file;

    public CommPort(String device, int baudrate) {
        this.device = device;
        this.baudrate = baudrate;
    }

    @Override
    public int available() throws FalconException, IOException {
        if (file == null) throw new FalconException("port closed");
        return (int) (file.length() - file.getFilePointer());
    }

    @Override
    public void close() throws FalconException {
        try {
            if (file != null) file.close();
        } catch (IOException e) {
            throw new FalconException(e.getMessage());
        } finally {
            file = null;
        }
    }

    @Override
    public boolean isOpen() {
        return file != null;
    }

    @Override
    public void open() throws FalconException, IOException {
        file = new RandomAccessFile(device, "rw");
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws FalconException, IOException {
        if (file == null) throw new FalconException("port closed");
        return file.read(buffer, offset, length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws FalconException, IOException {
        if (file == null) throw new FalconException("port closed");
        file.write(buffer, offset, length);
    }
}
