/*
 * init hands the context to KeyValueStore; read formats the current time and uses no other state.
 */
package asset;

import android.content.Context;

import storage.KeyValueStore;

/**
 * ZMAS 模块启动前的存储初始化
 */
public class AssetReader {

    public static void init(Context context) {
        KeyValueStore.init(context);
    }

    /**
     * The serial the scan pages build their bag and site numbers from (ScanViewModel): the current
     * time as yyyyMMddHHmmss, so each generated number is new and sorts by time.
     */
    public static String read() {
        // Locale.ROOT keeps the digits ASCII whatever the device language, and the year-first
        // order makes text order match time order; the text changes only once per second.
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.ROOT).format(new java.util.Date());
    }
}
