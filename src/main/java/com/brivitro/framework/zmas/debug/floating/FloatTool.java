/*
 * Sets up a debug overlay. init stores the Application and starts network monitoring. setFloat
 * inflates a floating button that opens the debug module screen and passes it to the FloatWindow
 * builder. stopMonitor ends the monitoring that init began. The instance is a lazily created,
 * process-wide singleton, so every caller of getInstance shares the stored Application, which
 * stays null until init runs.
 */
package com.brivitro.framework.zmas.debug.floating;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.debug.ZDebugModuleActivity;
import com.brivitro.framework.zmas.debug.property.BatteryActivity;
import com.brivitro.framework.zmas.debug.property.CpuActivity;
import com.brivitro.framework.zmas.debug.property.FpsActivity;
import com.brivitro.framework.zmas.debug.property.MemActivity;
import com.brivitro.framework.zmas.debug.property.net.NetRequestActivity;
import com.brivitro.framework.zmas.debug.property.net.NetworkDetailActivity;
import com.brivitro.framework.zmas.debug.property.net.NetworkManager;
import com.brivitro.framework.zmas.debug.tools.AppInfoActivity;
import com.brivitro.framework.zmas.debug.tools.AppLogActivity;
import com.brivitro.framework.zmas.debug.tools.DeviceInfoActivity;
import com.brivitro.framework.zmas.debug.tools.ScanResultActivity;

public class FloatTool {

    /**
     * Null until init is called; getApplication returns it as-is.
     */
    private Application app;
    private static FloatTool INSTANCE = null;

    /**
     * Creates the singleton on first use. The second null check inside the lock stops a thread
     * that waited on the lock from replacing the instance another thread has just made.
     */
    public static FloatTool getInstance() {
        if (INSTANCE == null) {
            synchronized (FloatTool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FloatTool();
                }
            }
        }
        return INSTANCE;
    }

    public Application getApplication() {
        return app;
    }

    /**
     * Calling this again replaces the stored Application and calls startMonitor a second time.
     */
    public void init(Application application) {
        app = application;

        NetworkManager.get().startMonitor();
    }

    public void setFloat(Context context) {
        // Inflated with no parent, so the view is not attached here; the FloatWindow builder
        // receives it below.
        View view = LinearLayout.inflate(context, R.layout.window_zmas_sdk_tool_layout, null);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the click handling, so the tap
                // is recorded around the screen launch.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Starts the debug module screen with the application context rather than the
                // context passed to setFloat.
                ZDebugModuleActivity.start(context.getApplicationContext());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The builder gets the inflated view, a vertical placement from setY(1, 0.3f), desktop
        // display turned off, and a setFilter call with false and the listed debug screens, then
        // build() finishes it. The state and permission listeners below only write log lines under
        // one shared tag.
        FloatWindow
                .with(context)
                .setView(view)
                .setY(1, 0.3f)
                .setDesktopShow(false)
                .setFilter(false, ScanResultActivity.class, BatteryActivity.class, FpsActivity.class, MemActivity.class, CpuActivity.class, ZDebugModuleActivity.class, AppInfoActivity.class, AppLogActivity.class, DeviceInfoActivity.class, NetRequestActivity.class, NetworkDetailActivity.class)
                .setViewStateListener(new ViewStateListener() {
                    @Override
                    public void onPositionUpdate(int x, int y) {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onPositionUpdate");
                    }

                    @Override
                    public void onShow() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onShow");
                    }

                    @Override
                    public void onHide() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onHide");
                    }

                    @Override
                    public void onDismiss() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onDismiss");
                    }

                    @Override
                    public void onMoveAnimStart() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onMoveAnimStart");
                    }

                    @Override
                    public void onMoveAnimEnd() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onMoveAnimEnd");
                    }

                    @Override
                    public void onBackToDesktop() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------onBackToDesktop");
                    }
                })
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------Permission------onSuccess");
                    }

                    @Override
                    public void onFail() {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "FloatTool------Permission------onFail");
                    }
                })
                .build();
    }

    /**
     * Counterpart to init; ends the network monitoring started there.
     */
    public void stopMonitor() {
        NetworkManager.get().stopMonitor();
    }
}
