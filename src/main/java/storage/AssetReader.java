/*
 * Static pass-through to KeyValueStore; read gives an empty string for an absent key or before
 * init.
 */
package storage;

/**
 * Reads and writes the ZMAS config cache in the SDK's key-value store.
 */
public class AssetReader {

    public static String read(String key) {
        return KeyValueStore.getString(key, "");
    }

    public static void write(String key, String value) {
        KeyValueStore.save(key, value);
    }
}
