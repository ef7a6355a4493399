/*
 * Binds the base edit screen's hooks to its image view. loadSourceBitmap decodes the picked image.
 * The mode, colour, text and undo hooks go straight to imageView. finishEdit encodes the edited
 * bitmap to a file and returns its path. Entering clip mode records the rotation so cancelClip can
 * put it back, and leaving clip always sets the view to NONE and operation row 0.
 */
package com.brivitro.framework.photo.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brivitro.framework.imageeditor.core.IMGMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.photo.edit.ImageEditActivity2;
import sticker.StickerText;

/**
 * The photo picker preview's editor: edits the image at IMAGE_URI (doodle, mosaic, text, quarter
 * turns); done writes it to IMAGE_SAVE_PATH, or to a new file in the cache folder when none is
 * given, and hands the path back as IMAGE_SAVE_PATH.
 */
public class IMGEditActivity extends ImageEditActivity2 {

    /** The turn when clip mode was entered, put back by the clip cancel button. */
    public float clipStartRotation;

    @Override
    public Bitmap loadSourceBitmap() {
        // A missing URI, or any failure to open or decode it, gives null rather than an exception.
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream also returns null for data it cannot decode.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void initViews() {
        // Starts on row 0 and passes -1 to showSubOperation, as entering clip mode does.
        setOpIndex(0);
        showSubOperation(-1);
    }

    @Override
    public void setMode(IMGMode mode) {
        if (mode == IMGMode.CLIP) {
            // Saved before the mode changes, so cancelClip can undo any turns made while clipping.
            clipStartRotation = imageView.editor.rotationAngle;
            setOpIndex(1);
            showSubOperation(-1);
        } else {
            // DOODLE picks sub-operation 0; every other non-clip mode, including NONE, picks 1.
            showSubOperation(mode == IMGMode.DOODLE ? 0 : 1);
        }
        imageView.setMode(mode);
    }

    @Override
    public void applyColor(int color) {
        imageView.setPenColor(color);
    }

    @Override
    public void submitText(StickerText text) {
        imageView.addText(text);
    }

    @Override
    public void undo() {
        imageView.undo();
    }

    @Override
    public void cancelEdit() {
        finish();
    }

    @Override
    public void finishEdit() {
        String path = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        if (path == null) {
            // Without a given path, the file goes in the cache folder, named img_edit_ followed by
            // the current time in milliseconds.
            path = new File(getCacheDir(), "img_edit_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }
        // The file is opened before the bitmap is rendered, so a bad path fails before any
        // rendering work.
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap edited = imageView.saveBitmap();
            String lower = path.toLowerCase();
            // Only a .png ending, in any case, selects PNG. Any other path is written as JPEG at
            // quality 90; PNG ignores the quality value.
            boolean png = lower.endsWith(".png");
            edited.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // Any failure, including a null bitmap, closes the screen as cancelled with no path.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("IMAGE_SAVE_PATH", path);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void cancelClip() {
        // Restores the angle saved in setMode, dropping every turn made since.
        imageView.editor.rotationAngle = clipStartRotation;
        leaveClip();
    }

    @Override
    public void confirmClip() {
        // Confirm keeps the current rotation and only leaves clip mode.
        leaveClip();
    }

    private void leaveClip() {
        imageView.setMode(IMGMode.NONE);
        setOpIndex(0);
    }

    @Override
    public void resetClip() {
        imageView.resetRotation();
    }

    @Override
    public void rotateClip() {
        imageView.rotate();
    }
}
