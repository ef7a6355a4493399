/*
 * Hosts the two network debug tabs in one container: the list and trace buttons each swap a fresh
 * fragment into flNetContent, and the back button closes the page. The list tab is shown first.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivitro.framework.zmas.R;

/**
 * Recorded network requests: the request list and the phase trace, one tab each.
 */
public class NetRequestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_net_request_layout);
        ((TextView) findViewById(R.id.tvTitle)).setText("网络请求");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvTabList).setOnClickListener(v -> show(new NetRequestListFragment()));
        findViewById(R.id.tvTabTrace).setOnClickListener(v -> show(new NetRequestTraceFragment()));
        // After recreation the fragment manager restores the fragment that was showing, so adding
        // the list again here would stack a second one on top of it.
        if (savedInstanceState == null) {
            show(new NetRequestListFragment());
        }
    }

    private void show(Fragment fragment) {
        // commitNow applies the swap before returning, and replace drops whatever fragment was in
        // the container, so each tab tap starts from a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.flNetContent, fragment).commitNow();
    }
}
