/*
 * Reads a weighing scale over the serial port /dev/ttyMT2 at 9600 baud and publishes each reading
 * on the default EventBus as a WeightDatasClass. startWeight opens the port and starts ReadThread,
 * which loops until interrupted and reads up to 16 bytes on each pass. The port and the thread sit
 * in static fields, so startWeight must run before stopWeight, and a second startWeight replaces
 * both fields.
 */
package com.evrovel.hardware.scanner.kuaiShou.weight;

import android.serialport.SerialPort;
import android.util.Log;

import com.evrovel.hardware.scanner.kuaiShou.been.WeightDatasClass;
import com.speedata.libutils.DataConversionUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class Weight {

    private static SerialPort serialPort;
    private static ReadThread readThread;

    public static void startWeight() {
        try {
            serialPort = new SerialPort();
            // An IOException here is only printed; no event is posted for it.
            serialPort.OpenSerial("/dev/ttyMT2", 9600);
            readThread = new ReadThread();
            readThread.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stopWeight() {
        serialPort.CloseSerial(serialPort.getFd());
        if (readThread != null) {
            // Interrupting ends the read loop at its next check of Thread.interrupted().
            readThread.interrupt();
        }
    }

    public static class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!Thread.interrupted()) {
                byte[] bytes = null;
                Log.i("aaa", "run: ");
                try {
                    int fd = serialPort.getFd();
                    // A descriptor of -1 means the port is not open, so an error event is posted
                    // and the thread stops itself for good.
                    if (fd == -1) {
                        EventBus.getDefault().post(new WeightDatasClass("error", "请检测电子称连接是否断开"));
                        readThread.interrupt();
                        return;
                    }
                    bytes = serialPort.ReadSerial(fd, 16);
                    Log.i("aaa", "run: " + DataConversionUtils.byteArrayToString(bytes));
                    if (bytes != null) {
                        for (int i = 0; i < bytes.length; i++) {
                            byte[] bt = new byte[8];
//                      0x3d  61
                            if (bytes[i] == 61) {
                                // Takes the eight bytes that start at the first byte equal to 61.
                                // If fewer than eight remain, arraycopy throws and the catch below
                                // posts weightFailed instead.
                                System.arraycopy(bytes, i, bt, 0, 8);
                                Log.i("aaa", "run:剪切数组 ");
                                Log.i("aaa", "@@@@@@ " + DataConversionUtils.byteArrayToString(bt));
                                EventBus.getDefault().post(new WeightDatasClass("weight", DataConversionUtils.byteArrayToAscii(bt)));
                                Log.i("test", "evenbus——send");

                                // 获取重量数据后不再遍历数组，直接跳出循环
                                break;
                            }
                        }
                    } else {
                        // A null read posts weightFailed, while a read with no 61 byte posts
                        // nothing.
                        EventBus.getDefault().post(new WeightDatasClass("weightFailed", ""));
                    }
                } catch (Exception e) {
                    // The loop keeps running after any exception, so a failure that persists posts
                    // weightFailed on every pass.
                    e.printStackTrace();
                    Log.i("aaa", "catch为空 ");
                    EventBus.getDefault().post(new WeightDatasClass("weightFailed", ""));
                }
            }
        }
    }


}
