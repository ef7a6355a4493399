package com.brivitro.framework.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The file picker as a page opens it: the router link (app's own table) → permission → the picker screen → the pick. */
@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final List<Boolean> cancels = new ArrayList<>();
    private final List<FilePickerFileInfo> picked = new ArrayList<>();
    private FilePickerActivity picker;

    private FilePickerActivity open(String query) {
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("selectCallback", (FilePickerSelectCallback) (cancel, list) -> {
            cancels.add(cancel);
            picked.addAll(list);
        });
        assertTrue(ZRouter.open("https://lego.brivitro.com.cn/documentBrowser/index.html" + query,
                new ZRouterClient.Builder(host).params(params).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), started.getComponent().getClassName());
        // asked for two permissions, the picker opens once
        org.junit.Assert.assertNull(shadowOf(host).getNextStartedActivity());
        picker = Robolectric.buildActivity(FilePickerActivity.class, started).setup().get();
        return picker;
    }

    /** The picker starts at the external storage's root. */
    private File root() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Environment.getExternalStorageDirectory();
    }

    /** Waits for the list to show [names] (folders first, by name) and returns its rows. */
    private RecyclerView rows(String... names) {
        RecyclerView rv = picker.binding.rvFileList;
        AppTestRule.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) {
                shown.add(((TextView) rv.getChildAt(i).findViewById(com.brivitro.router.R.id.txt_file_name)).getText().toString());
            }
            return shown.equals(List.of(names));
        });
        return rv;
    }

    /** Taps a row, past the list's guard against double taps (300 ms). */
    private static void tap(View row) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        row.performClick();
    }

    @Test
    public void linkOpensThePickerWhereFoldersOpenAndPickedFilesAreHandedBack() throws Exception {
        File docs = new File(root(), "docs");
        docs.mkdirs();
        Files.write(new File(docs, "b.pdf").toPath(), new byte[1536]);
        Files.write(new File(docs, "a.xls").toPath(), new byte[5]);
        Files.write(new File(root(), "note.txt").toPath(), new byte[1]);

        open("?allowsMultipleSelection=true");
        RecyclerView rv = rows("docs", "note.txt");
        assertFalse(picker.binding.txtSend.isEnabled());

        tap(rv.getChildAt(0));
        rv = rows("a.xls", "b.pdf");
        assertEquals("docs", picker.binding.txtTitle.getText().toString());
        tap(rv.getChildAt(1));
        assertTrue(picker.binding.txtSend.isEnabled());

        // back returns to the folder before, the selection stays
        picker.onBackPressed();
        rows("docs", "note.txt");
        picker.binding.txtSend.performClick();
        assertEquals(List.of(false), cancels);
        assertEquals(1, picked.size());
        assertEquals(new File(docs, "b.pdf").getPath(), picked.get(0).getPath());
        assertEquals(1536, picked.get(0).getSize());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void singleModeReturnsTheTappedFileAndBackButtonCancels() throws Exception {
        Files.write(new File(root(), "one.doc").toPath(), new byte[3]);
        open("");
        assertEquals(View.GONE, picker.binding.txtSend.getVisibility());
        tap(rows("one.doc").getChildAt(0));
        assertEquals(List.of(false), cancels);
        assertEquals("one.doc", picked.get(0).getName());
        assertTrue(picker.isFinishing());

        picked.clear();
        cancels.clear();
        open("");
        picker.binding.imgBack.performClick();
        assertEquals(List.of(true), cancels);
        assertTrue(picked.isEmpty());
    }

    /** A mini-app page's ZMDocument.show opens the picker and gets the picked file's name, path and size. */
    @Test
    public void miniAppDocumentShowHandsBackThePickedFile() throws Exception {
        File one = new File(root(), "one.doc");
        Files.write(one.toPath(), new byte[3]);
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.brivitro.router.app.AppActivityManager.getInstance().setTopActivity(page); // the router's tracker keeps the first test's app
        ZMASWindowRequestBean bean = new ZMASWindowRequestBean();
        bean.method = "ZMDocument.show";
        bean.params = new HashMap<>();
        List<Object> answers = new ArrayList<>();
        ZMASWindow.call(page, bean, new ZMASCallProtocol<Object>() {
            @Override
            public void call(ZMASWindowResult<Object> result) {
                answers.add(result.params);
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        picker = Robolectric.buildActivity(FilePickerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        tap(rows("one.doc").getChildAt(0));
        AppTestRule.waitFor(() -> !answers.isEmpty());
        Map<?, ?> file = (Map<?, ?>) ((List<?>) ((Map<?, ?>) answers.get(0)).get("fileList")).get(0);
        assertEquals("one.doc", file.get("name"));
        assertEquals(one.getPath(), file.get("path"));
        assertEquals(3, ((Number) file.get("size")).intValue());
    }
}
