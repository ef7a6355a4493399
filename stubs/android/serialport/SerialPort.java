/*
 * Stand-in for the vendor serial port JNI (android.serialport.SerialPort): the port is opened as the
 * device file it names (as the native code does), so a test can stand a plain file in for the port.
 */
package android.serialport;

import java.io.IOException;
import java.io.RandomAccessFile;

public class SerialPort {
    private RandomAccessFile file;
    private int fd = -1;

    public void OpenSerial(String device, int baudrate) throws SecurityException, IOException {
        file = new RandomAccessFile(device, "rw");
        fd = 1;
    }

    public int getFd() {
        return fd;
    }

    public byte[] ReadSerial(int fd, int count) throws IOException {
        if (file == null || fd != this.fd) return null;
        byte[] buf = new byte[count];
        int n = file.read(buf);
        if (n <= 0) return null;
        byte[] out = new byte[n];
        System.arraycopy(buf, 0, out, 0, n);
        return out;
    }

    public void CloseSerial(int fd) {
        try {
            if (file != null) file.close();
        } catch (IOException ignored) {
        }
        file = null;
        this.fd = -1;
    }
}
