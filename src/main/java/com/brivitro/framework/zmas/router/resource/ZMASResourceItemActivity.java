/*
 * Lists the values of one cached package, named by the PACKAGE_NAME extra. items rereads the whole
 * cache through ZMASResourceActivity.cachedPackages and expands the package's content string into
 * rows: file names for resource packages, top-level JSON keys otherwise. A row click goes through
 * openItemInfo to ZMASResourceItemInfoActivity with the package name, the row id and its type.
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

/**
 * The values of one cached package: the keys of its content (config, RN or H5 package) or the
 * names of its resource files; a row opens the value.
 */
public class ZMASResourceItemActivity extends AppCompatActivity {

    /**
     * Extra key for the package name, also read by ZMASResourceItemInfoActivity.
     */
    static final String PACKAGE_NAME = "PACKAGE_NAME";

    private String packageName;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context must be an Activity.
     */
    public static void start(Context context, String packageName) {
        Intent intent = new Intent(context, ZMASResourceItemActivity.class);
        intent.putExtra(PACKAGE_NAME, packageName);
        context.startActivity(intent);
    }

    public static void onCloseClicked(ZMASResourceItemActivity activity, View v) {
        activity.finish();
    }

    /**
     * Reads packageName, which is set in onCreate; row clicks only arrive after that.
     */
    public static void openItemInfo(ZMASResourceItemActivity activity, String itemId, String itemType) {
        ZMASResourceItemInfoActivity.start(activity, activity.packageName, itemId, itemType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resource_layout);
        // Null when the extra is missing. The cache lookup then finds no entry and the list stays
        // empty.
        packageName = getIntent().getStringExtra(PACKAGE_NAME);
        ((TextView) findViewById(R.id.tvTitle)).setText(packageName);
        findViewById(R.id.ivBack).setOnClickListener(v -> onCloseClicked(this, v));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ZMASResourceItemAdapter adapter = new ZMASResourceItemAdapter((itemId, itemType) -> openItemInfo(this, itemId, itemType));
        recyclerView.setAdapter(adapter);
        adapter.setItems(items());
    }

    private List<String[]> items() {
        List<String[]> items = new ArrayList<>();
        Map<String, String> entry = ZMASResourceActivity.cachedPackages().get(packageName);
        // Returns an empty list when the package is no longer cached or its content is empty.
        if (entry == null) {
            return items;
        }
        String type = entry.get(PackageManager.CACHE_TYPE);
        String content = entry.get(PackageManager.CACHE_CONTENT);
        if (TextUtils.isEmpty(content)) {
            return items;
        }
        // Content of the RESOURCE_TAG type is a JSON array of objects, and each object's "name"
        // field becomes a row. A missing name prints as "null" through String.valueOf.
        if (TextUtils.equals(type, PackageManager.RESOURCE_TAG)) {
            List<Map<String, Object>> files = GsonUtil.parse(content, List.class);
            if (files != null) {
                for (Map<String, Object> file : files) {
                    items.add(new String[]{String.valueOf(file.get("name")), type});
                }
            }
        } else {
            // Any other type is parsed as a JSON object, giving one row per top-level key; each
            // row carries the package's type.
            Map<String, Object> values = GsonUtil.parse(content, HashMap.class);
            if (values != null) {
                for (String key : values.keySet()) {
                    items.add(new String[]{key, type});
                }
            }
        }
        return items;
    }
}
