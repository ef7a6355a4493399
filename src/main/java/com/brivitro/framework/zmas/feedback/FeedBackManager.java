/*
 * Watches for screenshots and briefly shows a tappable preview over the current screen that opens
 * the feedback page. init() registers this object with ScreenShotManager, which then calls
 * onScreenShot with the image path. onScreenShot checks the feedback switch, that the app is in
 * the foreground and that no preview is already up. It then adds a floating view to the top
 * activity and starts a MyTimer that removes it after showDuration. The screenShotShowIng flag
 * links the add and remove paths, so only one preview exists at a time. The class also keeps the
 * extra parameters and opinion types the feedback page reads.
 */
package com.brivitro.framework.zmas.feedback;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.feedback.shot.OnScreenShotListener;
import com.brivitro.framework.zmas.feedback.shot.ScreenShotManager;
import com.brivitro.framework.zmas.feedback.shot.file.ShotFileObserver;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.manager.task.ForegroundListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.Target;

import assets.AssetReader;

public class FeedBackManager implements OnScreenShotListener {
    private static FeedBackManager mInstance;

    private List<String> opinionTypeList;

    private Map<String, Object> userParams;

    private long showDuration = 4 * 1000;

    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Created lazily on the first call; every later call returns that same instance.
     */
    public static FeedBackManager getInstance() {
        if (mInstance == null) {
            mInstance = new FeedBackManager();
        }
        return mInstance;
    }

    /**
     * Device and app details are read once here and reused by every later getExtraParams call.
     */
    private FeedBackManager() {
        extraParams.put("bundleId", ApplicationManager.getInstance().getPackageName());
        extraParams.put("systemVersion", DeviceUtil.getSystemVersion());
        extraParams.put("device", DeviceUtil.getBrandModel());
    }

    /**
     * Returns a fresh copy each time, so callers can change it without touching the stored maps.
     * User values are copied last and win on a shared key: a user "device" entry replaces the
     * built-in brand and model.
     */
    public Map<String, Object> getExtraParams() {
        Map<String, Object> thisExtraParams = new HashMap<>(extraParams);
        if (userParams != null) {
            thisExtraParams.putAll(userParams);
        }
        return thisExtraParams;
    }

    /**
     * A list set by the caller is returned as that same object. Otherwise a new list is built from
     * the string-array resource on every call, so edits to it are not kept.
     */
    public List<String> getOpinionTypeList() {
        if (opinionTypeList != null) {
            return opinionTypeList;
        }
        Application application = ApplicationManager.getInstance().getApplication();
        String[] opinionTypes = application.getResources().getStringArray(R.array.zmas_sdk_opinion_type);
        return new ArrayList<>(Arrays.asList(opinionTypes));
    }

    /**
     * Must run before any screenshot is reported, because it sets up AssetReader and registers
     * this object as the listener before listening starts.
     */
    public void init() {
        AssetReader.init(ApplicationManager.getInstance().getApplication());
        ScreenShotManager.getInstance().addScreenShotListener(this);
        ScreenShotManager.getInstance().startListener();
    }

    /**
     * True only for a non-null activity that is neither destroyed nor finishing; startActivity is
     * skipped otherwise.
     */
    public boolean isActivityExist(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * True from when a preview is committed until removeFeedbackView runs. Screenshots that arrive
     * in that window are ignored.
     */
    private boolean screenShotShowIng;

    /**
     * Runs for each screenshot the manager reports; path may be null, and then the preview shows
     * its text block instead of an image.
     */
    @Override
    public void onScreenShot(String path) {
        //意见反馈总开关,关闭不做任何显示
        if (!ZMASManager.getInstance().isEnableFeedback()) {
            return;
        }
        // 截图没有正在显示，及前台
        if (!screenShotShowIng && ForegroundListener.appForeground) {
            Activity topActivity = ApplicationManager.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
            // The overlay is added to the activity's android.R.id.content container, a
            // FrameLayout, which is why FrameLayout.LayoutParams are used below.
            ViewGroup contentView = topActivity.findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            // Set only once an overlay will be added, so an early return above leaves it clear.
            screenShotShowIng = true;
            // Inflated with no parent, so the layout params come from the addView call further
            // down.
            View feedbackView = LayoutInflater.from(topActivity).inflate(R.layout.window_zmas_sdk_feedback_layout, null);
            // One removal action is shared by the timer's finish and the click handler, so both
            // paths clear the flag the same way.
            Runnable removeViewRunnable = new Runnable() {
                @Override
                public void run() {
                    removeFeedbackView(contentView, feedbackView);
                }
            };

            // The view is built and added 300 ms later on the content view's thread. The flag is
            // already set, so a second screenshot in that gap shows nothing.
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // showDuration is read when the view is about to be added, so a value set
                    // through showDuration() applies to the next preview, not one already on
                    // screen.
                    MyTimer myTimer = new MyTimer(showDuration, removeViewRunnable);
                    Application application = ApplicationManager.getInstance().getApplication();
                    if (path != null && application != null) {
                        ImageView imageView = feedbackView.findViewById(R.id.image);
                        // The Glide request is bound to the application context, not to the
                        // activity.
                        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(application).asDrawable();
                        drawableTypeRequest = drawableTypeRequest.load(path);

                        // Both callbacks return false, so Glide still sets the image or handles
                        // the error itself. The callbacks only switch which content block is
                        // visible.
                        RequestListener<Drawable> listener =
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(
                                            @Nullable GlideException e,
                                            Object model,
                                            Target<Drawable> target,
                                            boolean isFirstResource) {
                                        feedbackView.findViewById(R.id.txtContent).setVisibility(View.VISIBLE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(
                                            Drawable resource,
                                            Object model,
                                            Target<Drawable> target,
                                            DataSource dataSource,
                                            boolean isFirstResource) {
                                        feedbackView.findViewById(R.id.imageContent).setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                };
                        drawableTypeRequest = drawableTypeRequest.listener(listener);

                        drawableTypeRequest.into(imageView);
                    } else {
                        // With no path or no application, only the text block is shown and no
                        // image is loaded.
                        feedbackView.findViewById(R.id.txtContent).setVisibility(
                                View.VISIBLE
                        );
                    }
                    // Cancelling the timer first stops onFinish from running the removal a second
                    // time after the click has done it.
                    feedbackView.setOnClickListener((v) -> {
                        myTimer.cancel();
                        removeViewRunnable.run();

                        Intent intent = new Intent(topActivity, FeedBackActivity.class);
                        // The screenshot path is passed only when the image block became visible,
                        // meaning the load succeeded. A failed or pending load opens the page
                        // without an image.
                        if (path != null && feedbackView.findViewById(R.id.imageContent).getVisibility() == View.VISIBLE) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FeedBackActivity.SCREEN_SHOT_IMAGE_PATH, path);
                            intent.putExtras(bundle);
                        }
                        if (isActivityExist(topActivity)) {
                            topActivity.startActivity(intent);
                        }
                    });

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Pins the preview to the trailing edge, centred vertically, at its own
                    // wrapped size.
                    layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    contentView.addView(feedbackView, layoutParams);

                    // Started only after addView, so the countdown measures how long the preview
                    // is actually on screen. The default is 4 * 1000 = 4000 ms.
                    myTimer.start();
                }
            }, 300L);

        }
    }

    /** The removal as the shrunk build's posted task (androidx.camera.core.PostedTask) runs it. */
    public static void removeFeedbackViewOf(FeedBackManager manager, ViewGroup contentView, View feedbackView) {
        manager.removeFeedbackView(contentView, feedbackView);
    }

    private void removeFeedbackView(ViewGroup contentView, View feedbackView) {
        // The flag is cleared even if either view is null, so a later screenshot can still show a
        // preview.
        screenShotShowIng = false;
        if (contentView != null && feedbackView != null) {
            contentView.removeView(feedbackView);
        }
    }

    public void setExtraParams(Map<String, Object> params) {
        // Keeps the caller's map itself, not a copy, so later changes to that map appear in
        // getExtraParams.
        userParams = params;
    }

    public void setOpinionTypeList(List<String> opinionTypeList) {
        this.opinionTypeList = opinionTypeList;
    }

    /**
     * Duration in milliseconds, passed to MyTimer as the total countdown.
     */
    public void showDuration(long screenFeedbackShowDuration) {
        showDuration = screenFeedbackShowDuration;
    }

    /**
     * Opens the feedback page directly, with no screenshot attached. Nothing happens if there is
     * no top activity, and a launch failure is only printed.
     */
    public void startFeedback() {
        Activity topActivity = ApplicationManager.getInstance().getTopActivity();
        if (topActivity != null) {
            try {
                Intent intent = new Intent(topActivity, FeedBackActivity.class);
                topActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unregisters through ShotFileObserver, not through the ScreenShotManager that init() started.
     */
    public void stopListener() {
        ShotFileObserver.getInstance().unregisterListener();
    }

    /**
     * 计时器(倒计时)
     */
    public static class MyTimer extends CountDownTimer {
        public Runnable runnable;

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param runnable          回调.
         */
        public MyTimer(long millisInFuture, Runnable runnable) {
            // Ticks every 1000 ms, but onTick does nothing; only the finish callback has an
            // effect.
            super(millisInFuture, 1000);
            this.runnable = runnable;
        }

        @Override
        public void onFinish() {
            // Runs the given action once when the full countdown ends, unless cancel() was called
            // first.
            if (this.runnable != null) {
                this.runnable.run();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
