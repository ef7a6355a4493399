/*
 * Rejects every decode call by throwing UnsupportedOperationException, whatever bytes are given.
 */
package codec;

/**
 * Obfuscation layer of the vendor's hidden camera record. Not restored here: decoding always fails.
 */
public class Xor {

    public static byte[] decode(byte[] data) {
        throw new UnsupportedOperationException("hidden record not decoded");
    }
}
