/*
 * Checks the SDK's dialogs on a plain AppCompat activity under a bare Application, so no app start
 * code runs. The dialogs live as support fragments: each test builds one, idles the main looper so
 * the fragment transaction is committed, and then uses shown to count the added fragments of a
 * type while reading views through the dialog's controller or params. Clicks are collected in a
 * list so both the order in which listeners ran and the closing of the dialog can be asserted.
 */
package com.brivitro.framework.zdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivitro.framework.ui.dialog.ZTDialogInterface;
import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zdialog.ui.ZTPToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The SDK dialogs: confirm dialog, loading bar, toast, and the UI kit's dialog with its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Lists the fragments of the given type that are still added; a dismissed dialog drops out
     * once the looper has run, which is how closing is checked.
     */
    private <T extends Fragment> List<T> shown(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) out.add(type.cast(f));
        }
        return out;
    }

    @Test
    public void confirmDialogShowsTextAndButtonsAndReportsTheChoice() {
        List<String> clicks = new ArrayList<>();
        // The positive listener records and dismisses; the negative one only records, so the
        // dialog must survive that click.
        ZTPDialog.Builder builder = new ZTPDialog.Builder(activity)
                .setPositiveButton("确定", d -> {
                    clicks.add("ok");
                    d.dismiss();
                })
                .setNegativeButton("取消", d -> clicks.add("cancel"));
        // Title, message and cancelable are set on the builder's params before create reads them.
        builder.params.title = "提示";
        builder.params.message = "确认删除该模板？";
        builder.params.cancelable = false;
        ZTPDialog dialog = builder.create();
        // create shows the dialog as a fragment, but the commit only happens when the main looper
        // runs.
        ShadowLooper.idleMainLooper();

        assertEquals(1, shown(ZTPDialog.class).size());
        assertEquals("提示", dialog.controller.titleView.getText().toString());
        assertEquals("确认删除该模板？", dialog.controller.contentView.getText().toString());
        assertEquals(View.VISIBLE, dialog.controller.bottomLayout.getVisibility());
        assertFalse(dialog.isCancelable());

        // Negative first: the dialog stays open for the positive click, which then closes it, and
        // the list order shows both listeners ran in turn.
        dialog.controller.negativeButton.performClick();
        dialog.controller.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel", "ok"), clicks);
        assertTrue(shown(ZTPDialog.class).isEmpty());
    }

    @Test
    public void loadingBarShowsItsMessageUntilDismissedAndToastShowsText() {
        // show returns the bar holding its dialog, whose message view is looked up in the dialog's
        // root view after the looper runs.
        ZTPProgressBar bar = ZTPProgressBar.show(activity, "正在上传…");
        ShadowLooper.idleMainLooper();
        TextView message = bar.dialog.controller.rootView.findViewById(R.id.tvLoadingMsg);
        assertEquals("正在上传…", message.getText().toString());
        // The loading bar cannot be cancelled by the user; only dismiss closes it.
        assertFalse(bar.dialog.isCancelable());
        bar.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(ZTPDialog.class).isEmpty());

        // The toast uses a custom view, so its text is read from the view with the toast text id.
        ZTPToast.show(activity, "已复制");
        assertEquals("已复制", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.ztp_toast_text)).getText().toString());
    }

    @Test
    public void uiKitDialogRunsTheButtonListenerThenCloses() {
        List<String> clicks = new ArrayList<>();
        com.brivitro.framework.ui.dialog.ZTPDialog.Builder builder = new com.brivitro.framework.ui.dialog.ZTPDialog.Builder(activity);
        builder.params.title = "保存";
        builder.params.message = "是否保存修改？";
        builder.params.positiveButtonText = "保存";
        // The positive listener only records, so the dialog being gone afterwards shows the kit
        // closes it after running the listener.
        builder.params.positiveButtonListener = d -> clicks.add("save");
        // An extra button is added but never clicked, so its listener must not appear in clicks.
        builder.addButton("放弃", d -> clicks.add("discard"));
        com.brivitro.framework.ui.dialog.ZTPDialog dialog = builder.show();
        ShadowLooper.idleMainLooper();

        // The content view is kept in the dialog's params after show, and the message and buttons
        // are found in it by id.
        View root = dialog.params.contentView;
        assertEquals("是否保存修改？", ((TextView) root.findViewById(R.id.dialog_content)).getText().toString());
        root.findViewById(R.id.dialog_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("save"), clicks);
        assertTrue(shown(com.brivitro.framework.ui.dialog.ZTPDialog.class).isEmpty());
        assertTrue(dialog instanceof ZTDialogInterface);
    }
}
