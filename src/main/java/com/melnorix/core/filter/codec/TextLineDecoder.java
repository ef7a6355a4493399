/*
 * Splits accumulated bytes into lines ending in CR LF and emits each line, terminator included, as
 * a byte array.
 */
package com.melnorix.core.filter.codec;

import com.melnorix.core.sesion.IoSession;

import java.nio.ByteBuffer;

public class TextLineDecoder extends CumulativeProtocolDecoder {
//将缓冲区中以\r\n结尾的一行数据解码输出。它只处理\r\n。

    @Override
    public boolean doDecode(IoSession session, ByteBuffer in,
                            ProtocolDecoderOutput out) throws Exception {

        int pos = in.position();
        int len = 0;
        boolean lineEndFound = false;
        // The scan stops one byte short of limit so that i+1 stays in range, and len counts bytes
        // up to and including the '\r'. For "AB\r\nC", len is 3 and data gets the 4 bytes
        // "AB\r\n"; 'C' stays for the next call.
        for (int i = pos; i < in.limit() - 1; i++) {
            len++;
            byte current = in.get(i);
            byte next = in.get(i + 1);
            if (current == '\r' && next == '\n') {
                lineEndFound = true;
                break;
            }
        }

        if (!lineEndFound) {
            return false;
        }

        byte[] data = new byte[len + 1];
        in.get(data);

        out.write(data);
        out.flush(session);
        return true;
    }

}
