/*
 * Shows a mini app's About screen, opened through its router path, with the app's icon, name and
 * description taken from the launch intent's extras. The back control simply finishes the
 * activity.
 */
package com.brivitro.framework.webapp.about;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.brivitro.framework.webapp.R;
import com.brivitro.router.annotation.Router;

import decor.ActivityDecorHelper;

import util2.StatusBarUtils;

@Router(path = "zmas://com.brivitro.webapp/mini/about")
public class MiniAppAboutActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window and status bar styling is applied after the layout is set, because the
        // padding step works on the content view.
        setContentView(R.layout.activity_zmas_sdk_mini_about_layout);
        ActivityDecorHelper.applyWindowStyle(this);
        ActivityDecorHelper.applyStatusBarStyle(this);
        StatusBarUtils.applyStatusBarPadding(this);


        findViewById(R.id.tvBack)
                .setOnClickListener(v -> finish());

        // Needs the launch intent to carry extras; without them getExtras() returns null and
        // onCreate throws. A missing key only yields a null value for that field.
        String icon = getIntent().getExtras().getString("_MINI_ICON");
        String name = getIntent().getExtras().getString("_MINI_NAME");
        String desc = getIntent().getExtras().getString("_MINI_DESC");

        ImageView ivAppIcon = findViewById(R.id.ivAppIcon);
        // Glide loads the icon string, a URL or path, into the image view asynchronously.
        Glide.get(this).getRequestManagerRetriever().get(this).load(icon).into(ivAppIcon);

        TextView tvAppName = findViewById(R.id.tvAppName);
        tvAppName.setText(name);

        TextView tvAppDesc = findViewById(R.id.tvAppDesc);
        tvAppDesc.setText(desc);
    }

}
