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
}
