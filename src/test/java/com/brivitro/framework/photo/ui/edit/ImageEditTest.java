/*
 * Drives the photo editor activity on generated bitmaps. open() writes the source as a PNG and
 * starts the editor with its URI and a save path; the touch helper and clicks then perform the
 * edits. done() saves, checks the result intent and decodes the saved PNG so single pixels can be
 * asserted. Native graphics mode is needed because the checks read real rendered pixels. Each call
 * to open() replaces editor and saved, so one test can edit several images in turn.
 */
package com.brivitro.framework.photo.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.brivitro.framework.photo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The photo editor's operations (draw, mosaic, text, undo, turn) as the saved image shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private IMGEditActivity editor;
    /**
     * The PNG the editor writes on done, placed in a fresh folder on each open.
     */
    private File saved;

    /** Opens the editor on [image] as the picker's preview does, saving to a PNG. */
    private void open(Bitmap image) throws Exception {
        File source = dir.newFile();
        try (FileOutputStream out = new FileOutputStream(source)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        saved = new File(dir.newFolder(), "edited.png");
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.welretro.jointdist", IMGEditActivity.class.getName())
                .putExtra("IMAGE_URI", Uri.fromFile(source)).putExtra("IMAGE_SAVE_PATH", saved.getPath());
        editor = Robolectric.buildActivity(IMGEditActivity.class, intent).setup().get();
        // The view gets a 400 by 400 size before the looper runs, so the image has a place on it
        // for imageRect to describe.
        editor.imageView.layout(0, 0, 400, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger across the image's middle row, left to right. */
    private void strokeAcrossTheMiddle() {
        // imageRect is where the image sits on the view, so the stroke's ends stay one pixel
        // inside it whatever the scaling.
        RectF image = editor.imageView.editor.imageRect;
        long t = SystemClock.uptimeMillis();
        float y = image.centerY();
        editor.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, image.left + 1, y, 0));
        // A single move from the left edge to the right edge makes the stroke one straight line
        // along the middle row.
        editor.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, image.right - 1, y, 0));
        editor.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, image.right - 1, y, 0));
    }

    private Bitmap done() {
        click(R.id.tv_done);
        Intent result = shadowOf(editor).getResultIntent();
        // Checks that the editor answered OK, echoed the save path and closed before the file is
        // read.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(saved.getPath(), result.getStringExtra("IMAGE_SAVE_PATH"));
        assertTrue(editor.isFinishing());
        try (java.io.InputStream in = new java.io.FileInputStream(saved)) {
            return BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            // A read failure becomes a test failure instead of a checked exception in every
            // caller.
            throw new AssertionError(e);
        }
    }

    private static Bitmap white(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return b;
    }

    @Test
    public void drawingInTheChosenColourIsSavedAndUndoTakesTheStrokeBack() throws Exception {
        open(white(256, 256));
        click(R.id.rb_doodle);
        click(R.id.img_edit_color_blue);
        strokeAcrossTheMiddle();
        // Two strokes on the same row followed by one undo leave one stroke, so the middle stays
        // blue.
        strokeAcrossTheMiddle();
        click(R.id.btn_undo);
        Bitmap out = done();
        assertEquals(256, out.getWidth());
        // The middle of a 256 pixel image is (128, 128), on the stroked row; row 20 lies far above
        // the stroke and stays white.
        assertEquals(Color.parseColor("#2962FF"), out.getPixel(128, 128));
        assertEquals(Color.WHITE, out.getPixel(128, 20));

        open(white(256, 256));
        click(R.id.rb_doodle);
        strokeAcrossTheMiddle();
        // With the only stroke undone, nothing is left drawn.
        click(R.id.btn_undo);
        assertEquals(Color.WHITE, done().getPixel(128, 128));
    }

    @Test
    public void mosaicTurnsTheStrokedBandIntoBlocks() throws Exception {
        // one-pixel black and white stripes
        Bitmap stripes = white(256, 256);
        // Even columns are black and odd columns white, so neighbouring pixels always differ
        // before the mosaic.
        for (int x = 0; x < 256; x += 2) {
            for (int y = 0; y < 256; y++) stripes.setPixel(x, y, Color.BLACK);
        }
        open(stripes);
        click(R.id.rb_mosaic);
        strokeAcrossTheMiddle();
        Bitmap out = done();
        // Inside the band around the middle row, neighbouring pixels now share a colour, and so do
        // pixels 20 columns and 5 rows apart.
        assertEquals(out.getPixel(40, 120), out.getPixel(41, 120));
        assertEquals(out.getPixel(40, 120), out.getPixel(60, 125));
        // Row 10 lies outside the stroke, so columns 40 and 41 still alternate black and white.
        assertNotEquals(out.getPixel(40, 10), out.getPixel(41, 10));
    }

    @Test
    public void typedTextIsDrawnAndATurnSwapsTheSides() throws Exception {
        open(white(200, 100));
        click(R.id.btn_text);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("YT123");
        dialog.findViewById(R.id.img_edit_color_red).performClick();
        dialog.findViewById(R.id.tv_done).performClick();
        // Opening the clip tool, turning once and confirming gives the image a quarter turn.
        click(R.id.btn_clip);
        click(R.id.ib_clip_rotate);
        click(R.id.ib_clip_done);
        Bitmap out = done();
        // A 200 by 100 image turned a quarter comes out 100 wide and 200 tall.
        assertEquals(100, out.getWidth());
        assertEquals(200, out.getHeight());
        boolean inked = false;
        // Stops at the first pure red pixel; on a white image the red text is the only thing that
        // can leave one.
        for (int x = 0; x < out.getWidth() && !inked; x++) {
            for (int y = 0; y < out.getHeight() && !inked; y++) inked = out.getPixel(x, y) == Color.RED;
        }
        assertTrue("the text left no red mark", inked);
    }
}
