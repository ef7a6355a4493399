/*
 * Builds the share UI for a snapshot of a web page. showImageDialog draws the WebView, or the
 * window's decor view, into a bitmap, posts it to the main thread and opens a bottom-sheet dialog
 * offering share, preview, save, cancel and a QR-preview row; showSharePanel opens a share panel
 * with three app targets. pendingText, lineView and qrTextView are shared state: showImageDialog
 * clears all three and then fills in the two views, and showQrView shows the QR row only when
 * pendingText is non-empty and both views are set.
 */
package com.brivitro.framework.webapp.bridge;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.PostedTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welretro.jointdist.scan.ScanDismissListener;
import com.brivitro.framework.share.panel.PanelAction;
import com.brivitro.framework.share.panel.SharePanelManager;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import config.ConfigHolder;

import webapp.DialogClickListener;
import mainthread.MainThreadHandler;
import click.ViewClickHandler;

/**
 * 描述：Web生成分享图的处理类
 *
 */
public class WebImageShareHandler {

    /**
     * 非空时显示二维码按钮
     */
    public String pendingText;

    /**
     * 所在的WebActivity
     */
    public WebActivity activity;

    /**
     * Dialog上的分割线
     */
    public View lineView;

    /**
     * 二维码预览按钮
     */
    public TextView qrTextView;

    public WebImageShareHandler(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示分享面板
     */
    public final void showSharePanel(String url) {
        // Throws NullPointerException before any UI is built if the config holder instance is
        // missing.
        Objects.requireNonNull(ConfigHolder.getInstance());
        List<PanelAction> appActions = new ArrayList<>();
        appActions.add(new PanelAction("wechat", activity.getString(R.string.zmas_webapp_share_wechat), R.mipmap.icon_web_share_wechat));
        appActions.add(new PanelAction("moments", activity.getString(R.string.zmas_webapp_share_moments), R.mipmap.icon_web_share_moment));
        appActions.add(new PanelAction("dingding", activity.getString(R.string.zmas_webapp_share_dingding), R.mipmap.icon_web_share_dingding));

        // Only the three app actions are shown because the other actions are hidden; clicks go to
        // a ShareImageClickListener holding this handler and the url, with no image handler.
        SharePanelManager.getInstance().create(activity)
                .title(activity.getString(R.string.zmas_webapp_share_image_title))
                .appActions(appActions)
                .otherActionsVisibility(false)
                .onItemClickListener(new ShareImageClickListener(this, url, null)).show();
    }


    public void showImageDialog(String shareUrl) {
        Bitmap bitmap = null;
        // Clears state left by an earlier dialog so the QR row starts hidden and showQrView never
        // reaches views of a previous dialog.
        pendingText = null;
        lineView = null;
        qrTextView = null;
        WebActivity webActivity = activity;
        try {
            View view = webActivity.getWebView();
            // Without a WebView the whole window is captured instead.
            if (view == null) {
                view = webActivity.getWindow().getDecorView();
            }
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // Crops the drawing cache to the measured size; a null cache or a zero width or height
            // throws, and the catch below then leaves bitmap null.
            Bitmap wvBitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            bitmap = wvBitmap;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        if (bitmap != null) {
            // Hands the bitmap, together with this handler and the activity, to the main-thread
            // handler as a PostedTask.
            MainThreadHandler.instance.handler.post(new PostedTask(this, bitmap, webActivity));
        }

        // The dialog can be dismissed by the back key or by touching outside it.
        final BottomSheetDialog mDialog = new BottomSheetDialog(webActivity);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_image_handler);

        // 分享图片
        View btn_share = mDialog.findViewById(R.id.txt_image_share);
        // Share, preview and save all use DialogClickListener and differ only in the last
        // argument: 0, 1 or 2.
        btn_share.setOnClickListener(new DialogClickListener(this, mDialog, shareUrl, 0));

        // 预览图片
        View btn_preview = mDialog.findViewById(R.id.txt_image_preview);
        btn_preview.setOnClickListener(new DialogClickListener(this, mDialog, shareUrl, 1));

        // 保存图片
        View btn_save = mDialog.findViewById(R.id.txt_image_save);
        btn_save.setOnClickListener(new DialogClickListener(this, mDialog, shareUrl, 2));

        // 取消
        View btn_cancel = mDialog.findViewById(R.id.txt_image_cancel);
        btn_cancel.setOnClickListener(new ViewClickHandler(mDialog));

        // dismiss
        mDialog.setOnDismissListener(new ScanDismissListener(this));

        // 二维码显示的内容view
        lineView = mDialog.findViewById(R.id.v_line_3);
        qrTextView = mDialog.findViewById(R.id.txt_image_preview_qr);
        qrTextView.setOnClickListener(new com.welretro.jointdist.role_manage.fragment.ItemClickListener(this, mDialog));
        // Must run after both views are assigned; otherwise the null check inside showQrView skips
        // them.
        showQrView();

        mDialog.show();
    }

    /**
     * Returns early on a null or empty pendingText; it only makes the views visible and never
     * hides them again.
     */
    public final void showQrView() {
        if (TextUtils.isEmpty(pendingText)) {
            return;
        }
        if (lineView != null && qrTextView != null) {
            lineView.setVisibility(View.VISIBLE);
            qrTextView.setVisibility(View.VISIBLE);
        }
    }
}
