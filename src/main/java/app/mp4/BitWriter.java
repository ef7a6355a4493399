/*
 * Packs values into a ByteBuffer bit by bit, most significant bit first, starting at the buffer's
 * position when the writer is built. bitIndex counts the bits written so far, and after each write
 * the buffer's position is moved just past the last byte touched.
 */
package app.mp4;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BitWriter {

    public ByteBuffer buffer;
    public int bitIndex = 0;
    public int offset;

    public BitWriter(ByteBuffer buffer) {
        this.buffer = buffer;
        offset = buffer.position();
    }

    public void writeBits(int val, int cnt) {
        int left = 8 - bitIndex % 8; // left shows the available bits count in current position
        if (cnt <= left) {
            int current = buffer.get(offset + bitIndex / 8);
            current = current < 0 ? current + 256 : current;
            // Adds val into the free low bits of the current byte, which relies on those bits
            // being zero and on val fitting in cnt bits; e.g. with bitIndex 3 and cnt 2, left is 5
            // and val is shifted up by 3.
            current += val << (left - cnt);
            if (current > 127) {
                current -= 256;
            }
            buffer.put(offset + bitIndex / 8, (byte) current);
            bitIndex += cnt;
        } else {
            // Writes that cross a byte boundary are split: the high bits fill the current byte and
            // the low rest bits go to the next one.
            int rest = cnt - left;
            writeBits(val >> rest, left);
            writeBits((val & ((1 << rest) - 1)), rest);
        }
        buffer.position(offset + bitIndex / 8 + (bitIndex % 8 > 0 ? 1 : 0));
    }

}
