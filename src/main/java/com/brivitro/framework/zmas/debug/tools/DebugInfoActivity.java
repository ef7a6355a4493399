/*
 * Base for the text-only debug pages: subclasses supply title() and info(), and onCreate sets up
 * the title and the back button. A main-thread runnable writes info() into the text view. onResume
 * starts that runnable, it reposts itself every second while refreshing() is true, and onPause
 * removes it.
 */
package com.brivitro.framework.zmas.debug.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.framework.zmas.R;

/**
 * A debug page of one title and a block of text; pages whose values change refresh it every
 * second.
 */
public abstract class DebugInfoActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextView tvInfo;

    /**
     * tvInfo is assigned in onCreate, which runs before onResume posts this runnable, so it is set
     * by the time this runs.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            tvInfo.setText(info());
            if (refreshing()) {
                // refreshing() is checked again on every pass, so a subclass can stop the loop by
                // returning false.
                handler.postDelayed(this, 1000);
            }
        }
    };

    protected abstract String title();

    protected abstract String info();

    protected boolean refreshing() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_debug_info_layout);
        ((TextView) findViewById(R.id.tvTitle)).setText(title());
        tvInfo = findViewById(R.id.tvInfo);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any pending pass, so hidden pages do no work and the next resume does not leave
        // two loops running.
        handler.removeCallbacks(refresh);
    }
}
