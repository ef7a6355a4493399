/*
 * Hosts the photo picker. onCreate sets the layout and window style, creates the activity-scoped
 * PhotoSelectVM and posts false to its original flag. On a fresh start only, it adds
 * PhotoSelectFragment into the frame. A PhotoSelectObserver tied to this activity receives the
 * taps posted to selectedCount. finish clears the global picker configuration, and the lifecycle
 * overrides wrap the normal calls in NBS tracing hooks.
 */
package com.brivitro.framework.photo.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.photo.R;

import app.photo3.PhotoSelectObserver;

import decor.ActivityDecorHelper;

import photo.PhotoConfigHolder;

import java.util.Objects;

@NBSInstrumented
public class PhotoSelectActivity extends AppCompatActivity {
    public PhotoSelectVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_photo_select_layout);
        ActivityDecorHelper.applyWindowStyle(this);
        ActivityDecorHelper.setDarkStyle(this);
        ActivityDecorHelper.setStatusBarColor(this, R.color.white);
        // ViewModelProviders.of(this) returns the same instance to every fragment that asks with
        // this activity, so the screens share selection and flags.
        viewModel = ViewModelProviders.of(this).get(PhotoSelectVM.class);
        // Posted rather than set, so observers see false once the main thread runs the pending
        // update.
        viewModel.original.postValue(false);
        // After recreation the fragment manager restores the old fragment; adding another here
        // would stack a second grid on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new PhotoSelectFragment()).commit();
        }
        viewModel.selectedCount.observe(this, new PhotoSelectObserver(this));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void finish() {
        super.finish();
        // 清除选择配置
        Objects.requireNonNull(PhotoConfigHolder.getInstance());
        // Runs on every finish, whatever closed the screen. requireNonNull above throws if
        // getInstance returns null.
        PhotoConfigHolder.instance = null;
        // No enter animation for the screen underneath; the closing screen plays the given
        // animation.
        overridePendingTransition(0, R.anim.anim_zmas_sdk_photo_tran_in);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
