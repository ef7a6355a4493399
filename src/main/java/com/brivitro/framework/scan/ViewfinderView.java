/*
 * Draws the scan overlay from the camera manager's framing rect on every draw. Nothing is drawn
 * before setCameraManager is called or while that rect is null. Candidate points come in through
 * addPossibleResultPoint, possibly from the decoding thread, and are kept in a capped list that
 * onDraw reads under the same lock. Each draw schedules a redraw of the frame area 80 ms later,
 * which animates the laser line.
 */
package com.brivitro.framework.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brivitro.framework.scan.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: the dimmed area outside the framing rect, the rect's border, a
 * laser line and the points the decoder found.
 */
public final class ViewfinderView extends View {

    /**
     * Marks whoever draws along with the viewfinder's preview.
     */
    public interface ScanPreviewDrawListener {
    }

    private static final long ANIMATION_DELAY = 80L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Guarded by its own monitor; it holds at most 20 points, oldest first.
     */
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private CameraManager cameraManager;
    private ScanPreviewDrawListener previewDrawListener;
    /**
     * Fraction of full opacity for the dimmed mask; 0.3 gives alpha (int)(0.3 * 255) = 76.
     */
    private float viewAlpha = 0.3f;
    private int offset;
    private int laserLine;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setScanPreViewDrawListener(ScanPreviewDrawListener listener) {
        this.previewDrawListener = listener;
    }

    public void setViewAlpha(float viewAlpha) {
        this.viewAlpha = viewAlpha;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            // When a 21st point arrives the oldest is dropped, so the list stays at 20.
            if (possibleResultPoints.size() > 20) {
                possibleResultPoints.remove(0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect(getHeight(), offset);
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(Color.argb((int) (viewAlpha * 255), 0, 0, 0));
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side strips end at bottom + 1, and the right strip and lower block start at right +
        // 1 and bottom + 1. The frame's right column and bottom row therefore count as inside the
        // frame and stay undimmed.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.GREEN);
        // The line wraps within the frame height; e.g. height 300 and a line at 296 gives (296 +
        // 8) % 300 = 4. Math.max keeps the modulus at least 1 for an empty frame.
        laserLine = (laserLine + 8) % Math.max(1, frame.height());
        canvas.drawRect(frame.left + 2, frame.top + laserLine, frame.right - 1, frame.top + laserLine + 2, paint);

        paint.setColor(Color.YELLOW);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                // Point coordinates are taken as relative to the frame's top-left corner.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 4f, paint);
            }
        }
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
