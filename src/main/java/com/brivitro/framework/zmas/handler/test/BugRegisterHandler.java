/*
 * Handles the bug report route on the top activity: it saves a screenshot, shows a dialog with a
 * description field, and on submit starts the upload on a new thread. uploadScreenshotAndSubmit
 * uploads the screenshot first when there is one, then passes its address to submit, which sends
 * the description as "bug" feedback. Every outcome is posted to the main thread, where
 * finishBugSubmit closes the progress bar and shows a toast. A failure leaves the dialog open so
 * the user can try again.
 */
package com.brivitro.framework.zmas.handler.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.FileUtil;
import com.brivitro.framework.zmas.base.util.ScreenUtil;
import com.brivitro.framework.zmas.feedback.net.FeedbackNetHelper;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZTPRouterProtocol;

import java.io.File;
import java.util.Collections;

/**
 * Route https://zmas.brivitro.com/test/bugreport: takes a screenshot of the current page, asks for
 * a description of the bug and submits both as feedback.
 */
public class BugRegisterHandler implements ZTPRouterProtocol {

    /**
     * Main-looper handler that the network callbacks post through, so dismissing and toasting
     * happen on the main thread whichever thread the callback arrives on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        Activity top = ApplicationManager.getInstance().getTopActivity();
        // The dialog needs an AppCompatActivity on top; when there is none, including when there
        // is no activity at all, nothing happens.
        if (!(top instanceof AppCompatActivity)) {
            return;
        }
        // Taken before the dialog is built, so the screenshot shows the page without the dialog
        // over it.
        final String shotPath = takeScreenshot(top);
        View view = LayoutInflater.from(top).inflate(R.layout.dialog_zmas_sdk_bug_report, null);
        final EditText etDesc = view.findViewById(R.id.etBugDesc);
        ZTPDialog.Builder builder = new ZTPDialog.Builder(top)
                .setNegativeButton(top.getString(R.string.str_zmas_cancel), ZTPDialogInterface::dismiss)
                .setPositiveButton(top.getString(R.string.zmas_sdk_bug_submit), dialog -> {
                    String desc = etDesc.getText().toString().trim();
                    // An empty or whitespace-only description only shows a toast; the dialog stays
                    // open and nothing is sent.
                    if (TextUtils.isEmpty(desc)) {
                        Toast.makeText(top, R.string.zmas_sdk_bug_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ZTPProgressBar progressBar = ZTPProgressBar.show(top, null);
                    // The network work runs off the main thread, and the progress bar stays up
                    // until finishBugSubmit dismisses it.
                    new Thread(() -> uploadScreenshotAndSubmit(this, shotPath, desc, progressBar, dialog), "zmas-bug-report").start();
                });
        // The custom view and the title are set on the builder's params before create().
        builder.params.customView = view;
        builder.params.title = top.getString(R.string.zmas_sdk_bug_title);
        builder.create();
    }

    private static String takeScreenshot(Activity activity) {
        Bitmap bitmap = ScreenUtil.screenShotWithoutStatusBar(activity);
        if (bitmap == null) {
            return null;
        }
        // The file is saved under cache/zmas/bug as "<current millis>.jpg" with quality 80. This
        // returns null when the capture gave no bitmap, and otherwise whatever saveBitmap returns.
        return FileUtil.saveBitmap(bitmap, new File(activity.getCacheDir(), "zmas" + File.separator + "bug").getAbsolutePath(),
                System.currentTimeMillis() + ".jpg", 80);
    }

    /**
     * Uploads the screenshot (when there is one), then submits the description with its address.
     */
    public static void uploadScreenshotAndSubmit(BugRegisterHandler handler, String shotPath, String desc,
                                                 ZTPProgressBar progressBar, ZTPDialogInterface dialog) {
        // With no screenshot, for example when the capture failed, the description is still
        // submitted with an empty address.
        if (TextUtils.isEmpty(shotPath)) {
            submit("", desc, progressBar, dialog);
            return;
        }
        FeedbackNetHelper.getInstance().uploadFile(Collections.singletonList(new File(shotPath)), new FeedbackNetHelper.FileUpLoadCallBack() {
            @Override
            public void onSuccess(String url) {
                // The single address from the upload is passed on as the urls argument.
                submit(url, desc, progressBar, dialog);
            }

            @Override
            public void onFail(String err) {
                // A failed upload ends the flow here, and the description is not sent.
                MAIN.post(() -> finishBugSubmit(null, err, progressBar, dialog));
            }
        });
    }

    private static void submit(String urls, String desc, ZTPProgressBar progressBar, ZTPDialogInterface dialog) {
        // "bug" is the feedback type sent along with the description.
        FeedbackNetHelper.getInstance().submit(urls, "bug", desc, new FeedbackNetHelper.OpinionSubmitCallBack() {
            @Override
            public void onSuccess() {
                MAIN.post(() -> finishBugSubmit("提交成功", null, progressBar, dialog));
            }

            @Override
            public void onFail(String err) {
                MAIN.post(() -> finishBugSubmit(null, err, progressBar, dialog));
            }
        });
    }

    /**
     * Closes the progress (and, on success, the dialog) and shows the outcome.
     */
    public static void finishBugSubmit(String success, String error, ZTPProgressBar progressBar, ZTPDialogInterface dialog) {
        if (progressBar != null) {
            progressBar.dismiss();
        }
        // Uses the application context, so the toast does not depend on the activity still being
        // alive.
        Context context = ApplicationManager.getInstance().getApplication();
        // A non-null success text means the submit succeeded, so the dialog closes. Otherwise the
        // dialog stays open, and an empty error falls back to the generic failure text.
        if (success != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(context, success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, TextUtils.isEmpty(error) ? "提交失败，请稍后重试！" : error, Toast.LENGTH_SHORT).show();
        }
    }
}
