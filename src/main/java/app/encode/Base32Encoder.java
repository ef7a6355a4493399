/*
 * Encodes a byte array as Base32 text over the A–Z, 2–7 alphabet, turning each five input bytes
 * into eight characters. encode zero-fills a short final block, then drops the trailing characters
 * that carry only fill bits and writes no '=' padding.
 */
package app.encode;

import java.io.ByteArrayOutputStream;

public class Base32Encoder {

    public Base32Encoder(String mAlphabet, boolean mMustPad, boolean mStripPadding) {
    }

    public String encode(byte[] data) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Ceiling division: 11 bytes give 3 blocks, and an empty array gives 0 blocks and so an
        // empty string.
        int numBlocks = (data.length + 4) / 5;

        for (int i = 0; i < numBlocks; ++i) {
            short[] buf = new short[5];
            int bytesInBlock = 5;

            for (int j = 0; j < 5; ++j) {
                if (i * 5 + j < data.length) {
                    buf[j] = (short) (data[i * 5 + j] & 255);
                } else {
                    buf[j] = 0;
                    --bytesInBlock;
                }
            }

            // output characters to drop for a partial block
            int padding = -1;
            // Every block holds at least one real byte, so bytesInBlock is 1 to 5. The characters
            // kept are 8 - padding, which is ceil(bits / 5): one byte (8 bits) keeps 2 and three
            // bytes (24 bits) keep 5.
            switch (bytesInBlock) {
                case 1:
                    padding = 6;
                    break;
                case 2:
                    padding = 4;
                    break;
                case 3:
                    padding = 3;
                    break;
                case 4:
                    padding = 1;
                    break;
                case 5:
                    padding = 0;
            }

            // Splits the block's 40 bits into eight 5-bit indices, most significant first. For the
            // single byte 0x66 (102), ch[0] = 102 >> 3 = 12 ('M') and ch[1] = (102 & 7) << 2 = 24
            // ('Y'), giving "MY".
            byte[] ch = new byte[8];
            ch[0] = (byte) (buf[0] >> 3 & 31);
            ch[1] = (byte) ((buf[0] & 7) << 2 | buf[1] >> 6 & 3);
            ch[2] = (byte) (buf[1] >> 1 & 31);
            ch[3] = (byte) ((buf[1] & 1) << 4 | buf[2] >> 4 & 15);
            ch[4] = (byte) ((buf[2] & 15) << 1 | buf[3] >> 7 & 1);
            ch[5] = (byte) (buf[3] >> 2 & 31);
            ch[6] = (byte) ((buf[3] & 3) << 3 | buf[4] >> 5 & 7);
            ch[7] = (byte) (buf[4] & 31);

            for (int j = 0; j < 8 - padding; ++j) {
                bos.write("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=".charAt(ch[j]));
            }
        }

        // Every character written is ASCII, so decoding with the platform charset gives the same
        // text.
        return new String(bos.toByteArray());
    }
}
