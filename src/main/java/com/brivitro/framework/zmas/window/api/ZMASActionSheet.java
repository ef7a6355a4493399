/*
 * Shows an action sheet dialog at the bottom of the screen that lists the request's actions, and
 * reports which one was chosen. showAlert builds the dialog, and its view listener calls
 * bridgeShowAlertClick to fill in the title, the list and the cancel button. Tapping a row goes
 * through notifyActionSelected, which dismisses the dialog and sends the row's title and index to
 * the callback. An item decoration draws a divider under every row.
 */
package com.brivitro.framework.zmas.window.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zdialog.ZTPDialogSizeType;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.actionsheet.ZMASActionAdapter;
import com.brivitro.framework.zmas.window.api.request.ZMASActionSheetBean;
import com.brivitro.framework.zmas.window.api.response.ZMASActionSheetResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMActionSheet")
public class ZMASActionSheet {

    @ZMASWindowMethod(name = "show")
    public void showAlert(final ZMASWindowRequest<ZMASActionSheetBean> request, final ZMASWindowApiCallBack<ZMASActionSheetResult> callback) {
        // Full-width dialog with content height, placed at the bottom; the content is bound in the
        // view listener rather than here.
        new ZTPDialog.Builder(request.getContext())
                .setLayoutResId(R.layout.zmas_action_sheet_layout)
                .setViewListener((dialog, contentView) -> bridgeShowAlertClick(request, callback, dialog, contentView))
                .setWidthType(ZTPDialogSizeType.MATCH_PARENT)
                .setHeightType(ZTPDialogSizeType.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setWindowAnimations(R.style.zmas_window_action_sheet_anim)
                .create();
    }

    private void bridgeShowAlertClick(final ZMASWindowRequest<ZMASActionSheetBean> request,
                                      final ZMASWindowApiCallBack<ZMASActionSheetResult> callback,
                                      final ZTPDialogInterface dialog,
                                      View contentView) {
        // The title view is touched only for a non-empty title; for null or empty it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(request.getParams().title)) {
            AppCompatTextView tvTitle = contentView.findViewById(R.id.tvTitle);
            tvTitle.setText(request.getParams().title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        RecyclerView rvAction = contentView.findViewById(R.id.rvAction);
        ZMASActionAdapter actionAdapter = new ZMASActionAdapter(request.getParams().actions);
        // Each row reports its title and index, and these are passed on unchanged to the callback.
        actionAdapter.setActionViewOnClickListener((title, buttonIndex) -> notifyActionSelected(dialog, callback, title, buttonIndex));
        rvAction.setAdapter(actionAdapter);
        rvAction.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Defaults to 1 px and stays there if the divider drawable cannot be loaded.
            private int mDividerHeight = 1;
            private Paint mPaint;
            private Drawable mDivider;
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The drawable and paint are built once, on the first offset query, and reused for
                // every later row; onDraw skips whichever one is still null.
                if(mDivider == null) {
                    mDivider = ContextCompat.getDrawable(request.getContext(), R.drawable.bg_zmas_dialog_action_space_height);
                    if(mDivider != null) {
                        mDividerHeight = mDivider.getIntrinsicHeight();
                    }
                }
                if(mPaint == null) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setColor(ContextCompat.getColor(request.getContext(), R.color.color_zmas_space_line));
                    mPaint.setStyle(Paint.Style.FILL);
                }
                // Reserves mDividerHeight pixels under each row, which is the strip onDraw paints.
                outRect.set(0, 0, 0, mDividerHeight);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // The divider spans the list's inner width: with 16 px of padding on each side and
                // a width of 1080, it runs from x 16 to x 1064.
                int left = parent.getPaddingLeft();
                int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Starts just below the row's bottom margin, inside the gap reserved by
                    // getItemOffsets.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + mDividerHeight;
                    if (mDivider != null) {
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                    }
                    // The paint rectangle is drawn after the drawable, in the same bounds, so it
                    // lies on top of it.
                    if (mPaint != null) {
                        c.drawRect(left, top, right, bottom, mPaint);
                    }
                }
            }
        });
        AppCompatTextView tvCancel = contentView.findViewById(R.id.tvCancel);
        // Cancel only dismisses the dialog; the callback is not called on this path.
        tvCancel.setOnClickListener(v -> dismissOnClick(dialog, v));
    }

    /**
     * Dismisses the dialog; the clicked view is not used.
     */
    public static void dismissOnClick(@NonNull ZTPDialogInterface dialog, View v) {
        dialog.dismiss();
    }

    public static void notifyActionSelected(@NonNull ZTPDialogInterface dialog, @NonNull ZMASWindowApiCallBack callback, String title, int buttonIndex) {
        // 点击完item之后需要将ZMActionSheet给销毁
        dialog.dismiss();
        ZMASActionSheetResult result = new ZMASActionSheetResult();
        result.title = title;
        result.buttonIndex = buttonIndex;
        callback.onCall(result);
    }
}
