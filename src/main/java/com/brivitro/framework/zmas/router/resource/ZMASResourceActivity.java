/*
 * Lists the mini-app packages kept in local storage as one JSON object under
 * PackageManager.CACHE_KEY. cachedPackages reads and parses that object on every call and is
 * shared with ZMASResourceItemActivity. onCreate turns each entry into a {name, type} row for
 * ZMASResourceItemAdapter, and a row click opens ZMASResourceItemActivity with the package name.
 */
package com.brivitro.framework.zmas.router.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.zpackage.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.StorageManager;

/**
 * Mini-app packages held in the local cache (route http://com.brivitro.framework/zmas/resource/info):
 * one row per package with its type; a row opens the package's values.
 */
public class ZMASResourceActivity extends AppCompatActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, as on the logger page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZMASResourceActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @return the cached packages: package name to its cache entry (type, content, ext, app_data)
     */
    static Map<String, Map<String, String>> cachedPackages() {
        // The empty default stands for "no cache". Both an empty string and a null parse result
        // give an empty map, so callers never get null.
        String cacheJson = StorageManager.getString(PackageManager.CACHE_KEY, "");
        Map<String, Map<String, String>> map = TextUtils.isEmpty(cacheJson) ? null : GsonUtil.parse(cacheJson, HashMap.class);
        return map == null ? new HashMap<>() : map;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resource_layout);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.zmas_sdk_resource_title);
        // Finishes directly here, with the same effect as onCloseClicked.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click ignores the row's type; only the package name is passed on.
        ZMASResourceItemAdapter adapter = new ZMASResourceItemAdapter((itemId, itemType) -> ZMASResourceItemActivity.start(this, itemId));
        recyclerView.setAdapter(adapter);
        List<String[]> items = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> entry : cachedPackages().entrySet()) {
            // A package whose entry is null still gets a row, with an empty type.
            items.add(new String[]{entry.getKey(), entry.getValue() == null ? "" : entry.getValue().get(PackageManager.CACHE_TYPE)});
        }
        adapter.setItems(items);
    }

    /** The back button's body, under the name the shared click dispatcher (OnClickDispatcher) calls. */
    public static void onCloseClicked(ZMASResourceActivity activity, View v) {
        activity.finish();
    }
}
