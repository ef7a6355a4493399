/*
 * Image editor screen. It loads the bitmap named by the IMAGE_URI extra and switches the canvas
 * between modes. On done it writes the edited bitmap to the IMAGE_SAVE_PATH file, reports to
 * editListener and finishes with RESULT_OK. Clip mode remembers the rotation at entry so that
 * cancel can put it back.
 */
package com.brivitro.framework.imageeditor.core.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brivitro.framework.imageeditor.core.IMGMode;

import java.io.FileOutputStream;
import java.io.InputStream;

import app.imageedit.BaseImageEditActivity;
import sticker.StickerText;

/**
 * The image editor screen (RNPhotos.editImage): edits the image at IMAGE_URI (doodle, mosaic,
 * text, quarter turns) and on done writes it to IMAGE_SAVE_PATH and tells the edit listener.
 */
public class ImageEditActivity extends BaseImageEditActivity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    /** The turn when clip mode was entered, put back by the clip cancel button. */
    public float clipStartRotation;

    @Override
    public Bitmap loadSourceBitmap() {
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        if (uri == null) {
            return null;
        }
        // A missing uri, a null stream, or any read or decode exception all give null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onEditReady() {
        showOpPage(0);
        showOpSubPage(-1);
    }

    @Override
    public void selectMode(IMGMode mode) {
        if (mode == IMGMode.CLIP) {
            // Recorded before the mode switch so that onClipCancel can restore the rotation taken
            // on entry.
            clipStartRotation = canvasView.editor.rotationAngle;
            showOpPage(1);
            showOpSubPage(-1);
        } else {
            // Sub page 0 goes with DOODLE, and sub page 1 goes with every other mode.
            showOpSubPage(mode == IMGMode.DOODLE ? 0 : 1);
        }
        canvasView.setMode(mode);
    }

    @Override
    public void undo() {
        canvasView.undo();
    }

    @Override
    public void onDone() {
        String path = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        // A missing save path makes the stream constructor throw, and that exception lands in the
        // catch below.
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap edited = canvasView.saveBitmap();
            String lower = path.toLowerCase();
            // The format follows the file extension, compared case-insensitively. Any other
            // extension becomes PNG, which ignores the quality value 90.
            boolean jpeg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
            edited.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        } catch (Exception e) {
            // On failure the screen stays open and no result is set.
            if (editListener != null) {
                editListener.onError(1, e.getMessage());
            }
            return;
        }
        if (editListener != null) {
            editListener.onEditFinished();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onClipCancel() {
        // Cancel restores the rotation from entry, while done keeps the current one.
        canvasView.editor.rotationAngle = clipStartRotation;
        leaveClip();
    }

    @Override
    public void onClipDone() {
        leaveClip();
    }

    private void leaveClip() {
        canvasView.setMode(IMGMode.NONE);
        showOpPage(0);
    }

    @Override
    public void resetClip() {
        canvasView.resetRotation();
    }

    @Override
    public void rotateClip() {
        canvasView.rotate();
    }

    @Override
    public void onColorSelected(int color) {
        canvasView.setPenColor(color);
    }

    @Override
    public void onTextDone(StickerText text) {
        canvasView.addText(text);
    }
}
