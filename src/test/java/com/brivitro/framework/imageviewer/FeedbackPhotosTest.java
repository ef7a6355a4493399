package com.brivitro.framework.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer;
import com.brivitro.framework.imageviewer.widgets.video.VideoPlayer2;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.MediaType;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;
import com.brivitro.framework.photo.ui.PhotoSelectFragment;
import com.brivitro.framework.zmas.feedback.FeedBackActivity;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Photos on the feedback page (the page the screenshot entry opens): the add tile opens the photo picker, the picked
 * photos join the screenshot, and a tap on one shows them full screen in the image viewer; a picked video that won't
 * play closes with the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPhotosTest {
    @Rule
    public final AppTestRule app = new AppTestRule();
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    private File png(String name, int color) throws Exception {
        File file = dir.newFile(name + ".png");
        Bitmap image = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPhotosJoinTheScreenshotAndOpenFullScreen() throws Exception {
        app.logIn();
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File shot = png("Screenshot_1", Color.BLUE);
        Intent entry = new Intent(app.app(), FeedBackActivity.class).putExtra(FeedBackActivity.SCREEN_SHOT_IMAGE_PATH, shot.getPath());
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, entry).setup().get();
        RecyclerView shots = laidOut(page.findViewById(com.brivitro.framework.zmas.R.id.rvScreenShot));
        assertEquals(2, shots.getChildCount()); // the screenshot and the add tile

        // the add tile opens the picker (MULTI, up to 5 more)
        click(shots.getChildAt(1).findViewById(com.brivitro.framework.zmas.R.id.addPhoto));
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertNull(shadowOf(page).getNextStartedActivity());
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup().get();
        List<MediaFile> media = new ArrayList<>();
        for (File f : new File[]{png("red", Color.RED), png("green", Color.GREEN)}) {
            media.add(new MediaFile(MediaType.PHOTO, f.getPath(), "image/png", 1, "DCIM", 0, 0));
        }
        picker.viewModel.allFiles.setValue(media); // what the media scan hands the screen
        shadowOf(Looper.getMainLooper()).idle();
        PhotoSelectFragment grid = (PhotoSelectFragment) picker.getSupportFragmentManager()
                .findFragmentById(com.brivitro.framework.photo.R.id.frameLayout);
        RecyclerView rv = laidOut(grid.recyclerView);
        click(rv.getChildAt(0).findViewById(com.brivitro.framework.photo.R.id.selectView));
        click(rv.getChildAt(1).findViewById(com.brivitro.framework.photo.R.id.selectView));
        assertEquals("发送(2/5)", grid.sendButton.getText().toString());
        click(grid.sendButton);
        assertTrue(picker.isFinishing());

        // back on the feedback page: screenshot, red, green, add tile
        shots = laidOut(shots);
        assertEquals(4, shots.getChildCount());
        click(shots.getChildAt(2).findViewById(com.brivitro.framework.zmas.R.id.ivPhoto));
        ImageViewerDialogFragment viewer = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageViewerDialogFragment) viewer = (ImageViewerDialogFragment) f;
        }
        assertNotNull(viewer);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("3/3", viewer.pagerIndicator.getText().toString());
        assertEquals(media.get(1).path, viewer.items.get(2).imageUrl);
        // the page's photo is loaded from its file
        ImageViewerDialogFragment shown = viewer;
        AppTestRule.waitFor(() -> {
            View pageView = shown.findViewByItemTag(shown.viewPager, com.brivitro.framework.imageviewer.R.id.viewer_adapter_item_key, shown.items.get(2).id);
            return pageView instanceof ImageView && ((ImageView) pageView).getDrawable() != null;
        });
    }

    @Test
    public void videoThatFailsToPrepareClosesWithTheViewer() throws Exception {
        app.logIn();
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File video = dir.newFile("clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}); // a broken video: the player can't prepare it
        }
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device, the video doesn't decode as a photo
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("Prepare failed"));
        // as on a device, stop() on a player that never prepared throws
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Intent entry = new Intent(app.app(), FeedBackActivity.class).putExtra(FeedBackActivity.SCREEN_SHOT_IMAGE_PATH, png("Screenshot_1", Color.BLUE).getPath());
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, entry).setup().get();
        RecyclerView shots = laidOut(page.findViewById(com.brivitro.framework.zmas.R.id.rvScreenShot));

        // the video is picked and its tile opened in the viewer
        click(shots.getChildAt(1).findViewById(com.brivitro.framework.zmas.R.id.addPhoto));
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        picker.viewModel.allFiles.setValue(List.of(new MediaFile(MediaType.VIDEO, video.getPath(), "video/mp4", 1, "DCIM", 3000, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        PhotoSelectFragment grid = (PhotoSelectFragment) picker.getSupportFragmentManager()
                .findFragmentById(com.brivitro.framework.photo.R.id.frameLayout);
        click(laidOut(grid.recyclerView).getChildAt(0).findViewById(com.brivitro.framework.photo.R.id.selectView));
        click(grid.sendButton);
        click(laidOut(shots).getChildAt(1).findViewById(com.brivitro.framework.zmas.R.id.ivVideo));
        ImageViewerDialogFragment viewer = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageViewerDialogFragment) viewer = (ImageViewerDialogFragment) f;
        }
        assertNotNull(viewer);
        ImageViewerDialogFragment shown = viewer;
        AppTestRule.waitFor(() -> shown.findViewByItemTag(shown.viewPager, com.brivitro.framework.imageviewer.R.id.viewer_adapter_item_key, shown.items.get(1).id) != null);
        VideoPlayer player = ((VideoPlayer2) shown.findViewByItemTag(shown.viewPager, com.brivitro.framework.imageviewer.R.id.viewer_adapter_item_key, shown.items.get(1).id)).videoPlayer;

        // start: the file is there but the player fails to prepare it
        click(player.startButton);
        assertFalse(player.videoPlayer.prepared);

        // closing the viewer lets the player go without a crash
        click(player.rootView.findViewById(com.brivitro.framework.imageviewer.R.id.ivClose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shown.isAdded());
        assertNull(player.videoPlayer.mediaPlayer);
    }
}
