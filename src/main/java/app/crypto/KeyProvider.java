/*
 * getKey never returns a key: every call throws UnsupportedOperationException, so any caller must
 * expect that exception.
 */
package app.crypto;

/**
 * Key of the camera record the vendor hides from readers. Not restored here: asking for it always
 * fails, so the hidden record is never decoded.
 */
public class KeyProvider {

    public static byte[] getKey() {
        throw new UnsupportedOperationException("hidden key not available");
    }
}
