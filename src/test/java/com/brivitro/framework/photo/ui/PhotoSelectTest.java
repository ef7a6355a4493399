/*
 * Drives the photo picker activity under Robolectric, putting the media scan's result straight
 * into its view model, then clicks grid cells, the send and preview buttons and the preview's
 * controls. Each test checks what the configured imageLoader callback receives and whether the
 * activity finishes. The static PhotoConfigHolder carries options from a test to the screen, so
 * each test sets its options first and only then opens the screen through open(). Every click is
 * followed by draining the main looper, because selection updates, toasts and fragment changes are
 * posted rather than run at once.
 */
package com.brivitro.framework.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaType;
import com.brivitro.framework.photo.ui.edit.IMGEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import photo.PhotoConfigHolder;

/** The photo picker screen: multi-select within the limit and send, single-select tap, preview and edit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoSelectTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private List<String> result;
    private PhotoSelectActivity activity;
    private PhotoSelectFragment grid;

    @Before
    public void freshOptions() {
        // The holder is static, so clearing it keeps an option set by one test, such as a lower
        // maxCount, from reaching the next test.
        PhotoConfigHolder.instance = null;
    }

    /**
     * Creates real files in the temporary folder so each MediaFile path exists on disk; each file
     * holds three bytes, which makes it a file but not an image that can be decoded.
     */
    private List<MediaFile> photos(String... names) throws Exception {
        List<MediaFile> files = new ArrayList<>();
        for (String name : names) {
            File f = dir.newFile(name + ".jpg");
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            files.add(new MediaFile(MediaType.PHOTO, f.getPath(), "image/jpeg", 1, "DCIM", 0, 0));
        }
        return files;
    }

    private void open(ImageSwitchType type, List<MediaFile> files) {
        PhotoConfigHolder holder = PhotoConfigHolder.getInstance();
        holder.config.imageSwitchType = type;
        // Whatever paths the screen hands back are copied into result, which is how the send and
        // single-tap tests see the outcome.
        holder.config.imageLoader = (paths, original) -> result = new ArrayList<>(paths);
        // Options are written before the activity is built, so the screen reads them as it starts.
        activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().get();
        // what the media scan hands the screen
        activity.viewModel.allFiles.setValue(files);
        // Runs the posted work that the new list triggers, so the grid has the files before its
        // cells are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        grid = (PhotoSelectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // A RecyclerView creates no child views until it is measured and laid out; this 1080 by
        // 1920 pass makes the first cells exist, so getChildAt(0) and getChildAt(1) are the first
        // and second file.
        grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.recyclerView.layout(0, 0, 1080, 1920);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void multiSelectKeepsToTheLimitAndSendsThePickedPaths() throws Exception {
        List<MediaFile> files = photos("first", "second");
        // With a limit of one, the first selection fills it and the second is refused.
        PhotoConfigHolder.getInstance().config.maxCount = 1;
        open(ImageSwitchType.MULTI, files);
        RecyclerView rv = grid.recyclerView;
        // Nothing is selected yet, so sending is off.
        assertFalse(grid.sendButton.isEnabled());

        click(rv.getChildAt(0).findViewById(R.id.selectView));
        assertTrue(grid.sendButton.isEnabled());
        // The label counts the selected files over the limit: one of one.
        assertEquals("发送(1/1)", grid.sendButton.getText().toString());

        click(rv.getChildAt(1).findViewById(R.id.selectView));
        // The refused selection is reported by a toast and leaves the first file as the only one
        // picked.
        assertEquals("最多只能选择 1 项", ShadowToast.getTextOfLatestToast());

        click(grid.sendButton);
        // Only the first file's path is sent, which confirms that the refused second tap did not
        // join the selection.
        assertEquals(List.of(files.get(0).path), result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileOverTheSizeLimitIsRefusedAndReported() throws Exception {
        List<MediaFile> files = photos("big");
        List<ErrorType> errors = new ArrayList<>();
        // A limit of two sits below the three bytes each file holds on disk.
        PhotoConfigHolder.getInstance().config.maxSelectSize = 2;
        // The loader records each error; because add returns true, the && false makes it always
        // answer false.
        PhotoConfigHolder.getInstance().config.photoLoader = error -> errors.add(error) && false;
        open(ImageSwitchType.MULTI, files);

        click(grid.recyclerView.getChildAt(0).findViewById(R.id.selectView));
        // The refusal is reported exactly once, as FILE_MAX_SIZE, and nothing ends up selected.
        assertEquals(List.of(ErrorType.FILE_MAX_SIZE), errors);
        assertFalse(grid.sendButton.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void singleSelectTapReturnsThatFile() throws Exception {
        List<MediaFile> files = photos("first", "second");
        open(ImageSwitchType.SINGLE, files);

        // In single mode the tap lands on the cell itself, not on its select control, and returns
        // the second file at once.
        click(grid.recyclerView.getChildAt(1));
        assertEquals(List.of(files.get(1).path), result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiSelectTapOpensThePreviewAtThatFile() throws Exception {
        List<MediaFile> files = photos("first", "second");
        open(ImageSwitchType.MULTI, files);

        // In multi mode a tap on the cell body opens the preview instead of selecting the file.
        click(grid.recyclerView.getChildAt(1));
        List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The preview is the fragment added last.
        PreViewFragment preview = (PreViewFragment) shown.get(shown.size() - 1);
        assertEquals(1, preview.position);
        // position counts from zero while the label counts from one, so index 1 of two files shows
        // 2/2.
        assertEquals("2/2", preview.positionText.getText().toString());
        assertFalse(activity.isFinishing());

        // the edit button opens the editor on that photo; its saved copy replaces the file's path
        click(preview.editButton);
        // The editor is started for a result, so its intent is read from the started-for-result
        // record.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        // The picked file holds three plain bytes; an 8 by 8 PNG is written over it so the editor
        // has an image to open.
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(files.get(1).path)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The editor is built from the same intent the preview sent, which carries the source and
        // the save path.
        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, edit).setup().get();
        click(editor.findViewById(R.id.tv_done));
        Intent saved = shadowOf(editor).getResultIntent();
        String path = saved.getStringExtra("IMAGE_SAVE_PATH");
        assertTrue(new File(path).length() > 0);
        // The result is handed to the preview directly with request code 1001, as the platform
        // would return it; the preview then rewrites the path on the same MediaFile object that
        // the test still holds in files.
        preview.onActivityResult(1001, Activity.RESULT_OK, saved);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(path, files.get(1).path);
    }

    @Test
    public void previewOfTheSelectionSendsThePhotoOnScreenAfterItIsDeselected() throws Exception {
        List<MediaFile> files = photos("first", "second");
        open(ImageSwitchType.MULTI, files);

        // Selects only the second photo, then opens the preview of the selection.
        click(grid.recyclerView.getChildAt(1).findViewById(R.id.selectView));
        click(grid.previewButton);
        List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        PreViewFragment preview = (PreViewFragment) shown.get(shown.size() - 1);
        // taking the photo out of the selection leaves nothing selected; send then sends the page on screen
        click(preview.rootView.findViewById(R.id.llSelect));
        click(preview.sendButton);
        assertEquals(List.of(files.get(1).path), result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedPickerShowsOneGrid() throws Exception {
        PhotoConfigHolder.getInstance().config.imageSwitchType = ImageSwitchType.MULTI;
        // recreate destroys the activity and builds it again while the fragment manager restores
        // the fragments it held; a count of one shows that the grid is not added a second time on
        // top of the restored one.
        activity = Robolectric.buildActivity(PhotoSelectActivity.class).setup().recreate().get();
        long grids = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PhotoSelectFragment).count();
        assertEquals(1, grids);
    }
}
