/*
 * Shows one value of a cached package on the DebugInfoActivity page: title gives the item id, and
 * info gives a type line and the value. All three inputs arrive as extras set by start. The value
 * is fetched from PackageManager.getAppValue, using the package name and item id, each time info
 * is called.
 */
package com.brivitro.framework.zmas.router.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.debug.tools.DebugInfoActivity;
import com.brivitro.framework.zmas.zpackage.PackageManager;

/**
 * One value of a cached package, as the package API returns it.
 */
public class ZMASResourceItemInfoActivity extends DebugInfoActivity {

    private static final String ITEM_ID = "ITEM_ID";
    private static final String ITEM_TYPE = "ITEM_TYPE";

    /**
     * As with the item list, no FLAG_ACTIVITY_NEW_TASK is added, so the context must be an
     * Activity.
     */
    public static void start(Context context, String packageName, String itemId, String itemType) {
        Intent intent = new Intent(context, ZMASResourceItemInfoActivity.class);
        intent.putExtra(ZMASResourceItemActivity.PACKAGE_NAME, packageName);
        intent.putExtra(ITEM_ID, itemId);
        intent.putExtra(ITEM_TYPE, itemType);
        context.startActivity(intent);
    }

    public static void onCloseClicked(ZMASResourceItemInfoActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs ivBack in the layout the superclass sets in its onCreate, which is why
        // super.onCreate runs first.
        findViewById(R.id.ivBack).setOnClickListener(v -> onCloseClicked(this, v));
    }

    @Override
    protected String title() {
        return getIntent().getStringExtra(ITEM_ID);
    }

    @Override
    protected String info() {
        Object value = PackageManager.getInstance().getAppValue(getIntent().getStringExtra(ZMASResourceItemActivity.PACKAGE_NAME),
                getIntent().getStringExtra(ITEM_ID));
        // String values are shown as they are. Anything else, such as maps, lists, numbers or
        // null, goes through GsonUtil.toJson, so a map value shows as a JSON object.
        return "类型：" + getIntent().getStringExtra(ITEM_TYPE) + "\n\n" + (value instanceof String ? value : GsonUtil.toJson(value));
    }
}
