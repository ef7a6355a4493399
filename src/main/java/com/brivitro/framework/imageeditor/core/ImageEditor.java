/*
 * Holds the image-editing state behind a view: the source bitmap, its on-screen rects, rotation,
 * doodle and mosaic data, clip controls and stickers (ItemView). setViewSize first fits the bitmap
 * into the container and centers it. scaleAt and rotateItems later remap imageRect, displayRect
 * and each sticker frame through the one shared matrix. Stickers move between being edited
 * (currentItem, removed from items) and being drawn into the image by drawItems (in items and not
 * showing) through showItem and hideItem.
 */
package com.brivitro.framework.imageeditor.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.brivitro.framework.imageeditor.core.clip.ClipController;
import com.brivitro.framework.imageeditor.core.clip.IMGClip;

import java.util.ArrayList;
import java.util.List;

import edit.EditItem;
import edit.GeometryUtil;
import scale.ScaleUtils;
import position.ItemPosition;
import sticker.ItemView;

/**
 * 1.主图片：图片在view中的大小，旋转角度
 * 2.涂鸦，马赛克，剪裁路径
 */
public class ImageEditor {


  /**
   * One 100x100 bitmap shared by every editor; the constructor assigns it as sourceBitmap.
   */
  public static final Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

  public List<ItemView> items;

  public Bitmap sourceBitmap;
  //主图在view中的rect
  public RectF imageRect = new RectF();
  /**
   * The visible frame of the image; it starts equal to imageRect and is mapped alongside it.
   */
  public RectF displayRect = new RectF();
  public RectF originRect = new RectF();
  /**
   * Scratch rect reused by createItemPosition.
   */
  public RectF tempRect = new RectF();
  public float scale = 0.0f;
  /**
   * Rotation in degrees; createItemPosition and rotateItems rotate by its negative.
   */
  public float rotationAngle = 0.0f;
  public float initialAngle = 0f;
  public boolean isModified = false;
  //涂鸦路径
  public List<EditItem> doodleItems;
  public List<EditItem> mosaicItems;
  //马赛克模式
  public Bitmap mosaicBitmap;
  /**
   * Shared scratch matrix: each method resets it with a set call before use, so no state carries
   * over between methods.
   */
  public Matrix matrix = new Matrix();
  public IMGMode mode = IMGMode.NONE;
  public boolean isInitialized = false;
  public boolean isEnabled = true;
  public Paint doodlePaint;
  public Paint mosaicPaint;
  public Path clipPath = new Path();
  public ClipController clipController = new ClipController();
  //显示和剪裁苯框
  public RectF containerRect = new RectF();
  public boolean isLaidOut = false;
  public Paint maskPaint;
  public ItemView currentItem;
  public IMGClip.Anchor anchor;
  /**
   * Evaluated once at construction while mode is still NONE, so it starts false; afterwards only
   * rotateItems updates it.
   */
  public boolean isClipMode = (mode == IMGMode.CLIP);

  public ImageEditor() {
    // WINDING fill means overlapping sub-paths of clipPath all count as inside.
    clipPath.setFillType(Path.FillType.WINDING);
    items = new ArrayList<>();
    doodleItems = new ArrayList<>();
    mosaicItems = new ArrayList<>();
    // doodle 相关
    doodlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    doodlePaint.setStyle(Paint.Style.STROKE);
    doodlePaint.setStrokeWidth(20);
    doodlePaint.setColor(Color.RED);
    // A corner radius equal to the stroke width of 20 rounds sharp turns in doodle paths.
    doodlePaint.setPathEffect(new CornerPathEffect(20));
    //设置线条结束时的样式为圆形(线条会超过结束端点，增加的部分是半径为线条宽度一半的半圆)
    doodlePaint.setStrokeCap(Paint.Cap.ROUND);
    //结合处为圆弧
    doodlePaint.setStrokeJoin(Paint.Join.ROUND);

    sourceBitmap = PLACEHOLDER_BITMAP;

    // mode is always NONE at this point, so the mask paint has to be created later through
    // initMaskPaint.
    if (mode == IMGMode.CLIP) {
      initMaskPaint();
    }
  }

  /**
   * Clears the field only when it points at the shared bitmap; any other sourceBitmap is left as
   * it is.
   */
  @Override
  public void finalize()throws Throwable{
    super.finalize();
    // PLACEHOLDER_BITMAP is shared by all editors, so it is not recycled here.
    if (sourceBitmap == PLACEHOLDER_BITMAP) {
      sourceBitmap = null;
    }
  }

  /**
   * 绘制贴纸
   */
  public void drawItems(Canvas canvas) {
    // With no committed stickers there is nothing to draw.
    if (items.isEmpty()) {
      return;
    }
    canvas.save();
    for (ItemView item : items) {
      // Only stickers not currently shown for editing are drawn into the canvas; a showing sticker
      // is skipped.
      if (!item.isShowing()) {
        float pivotX = item.getX() + item.getPivotX();
        float pivotY = item.getY() + item.getPivotY();
        canvas.save();
        // Translates to the item's position, then scales and rotates about its pivot in canvas
        // coordinates; for example, x=100 and pivotX=50 give a pivot at 150.
        matrix.setTranslate(item.getX(), item.getY());
        matrix.postScale(item.getScale(), item.getScale(), pivotX, pivotY);
        matrix.postRotate(item.getRotation(), pivotX, pivotY);
        // concat combines with the canvas's existing transform, and the inner save and restore
        // keep it from reaching the next item.
        canvas.concat(matrix);
        item.drawContent(canvas);
        canvas.restore();
      }
    }
    canvas.restore();
  }


  /**
   * 获取相对于图片的坐标
   */
  public ItemPosition createItemPosition(float xPos, float yPos) {
    // The frame comes from clipController for this point, and is then rotated back by
    // -rotationAngle around the display center into tempRect.
    RectF frame = clipController.getTargetFrame(xPos, yPos);

    //旋转后重新计算出左上角坐标
    matrix.setRotate(-rotationAngle, displayRect.centerX(), displayRect.centerY());
    matrix.mapRect(tempRect, frame);

    //转成相对于图片的坐标
    float targetX = GeometryUtil.mapX(frame, tempRect.centerX(), xPos);
    // y shifts by how far the frame center moved: frame centerY 200, tempRect centerY 260 and yPos
    // 300 give 360.
    float targetY = tempRect.centerY() - frame.centerY() + yPos;
    return new ItemPosition(targetX, targetY, getImageScale(), rotationAngle);
  }

  /**
   * 获取图片显示比例
   */
  public float getImageScale() {
    // On-screen width divided by bitmap width; for example, imageRect 540 wide on a 1080-wide
    // bitmap gives 0.5.
    return 1f * imageRect.width() / sourceBitmap.getWidth();
  }

  /**
   * 剪裁模式框
   */
  public final void initMaskPaint() {
    // Created once; later calls keep the existing paint.
    if (maskPaint == null) {
      maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      //非裁剪区域的颜色
      maskPaint.setColor(0xCC000000);
      maskPaint.setStyle(Paint.Style.FILL);
    }
  }

  public final void initMosaicBitmap() {
    // Built once, and only in MOSAIC mode with a source bitmap.
    if (null == mosaicBitmap) {
      if (sourceBitmap != null && mode == IMGMode.MOSAIC) {
        // Shrinks each side by 32 with a floor of 8 px: 1080x720 gives 34x23 (rounded from 33.75
        // and 22.5), and the shared 100x100 bitmap gives 3, raised to 8.
        int width = Math.round(1.0f * sourceBitmap.getWidth() / 32);
        int height = Math.round(1.0f * sourceBitmap.getHeight() / 32);
        width = Math.max(width, 8);
        height = Math.max(height, 8);
        if (null == mosaicPaint) {
          mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
          // Without filtering, each pixel of the small bitmap stays a hard-edged block when drawn
          // enlarged.
          mosaicPaint.setFilterBitmap(false);
          // SRC_IN keeps mosaic pixels only where the destination already has alpha.
          mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        // filter=false gives nearest-neighbour sampling when shrinking.
        mosaicBitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, false);
      }
    }
  }

  public final void hideItem(ItemView item){
    if (item == null) {
      return;
    }
    // A hidden item is committed to items without duplicates and stops being currentItem; a
    // showing item only gets dismiss(), and items and currentItem stay unchanged.
    if (!item.isShowing()) {
      if (!items.contains(item)) {
        items.add(item);
      }

      if (currentItem == item) {
        currentItem = null;
      }
    } else {
      item.dismiss();
    }
  }

  public final void showItem( ItemView item){
    if (item == null) {
      return;
    }

    //先将上一个输入文字框隐藏
    hideItem( currentItem);

    // A showing item becomes currentItem and leaves items, so drawItems won't draw it; a hidden
    // item is only asked to show().
    if (item.isShowing()) {
      currentItem = item;
      items.remove(item);
    } else {
      item.show();
    }
  }

  /**
   * 设置视图尺寸
   */
  public void setViewSize(float width, float height) {
    // A zero width or height is ignored entirely.
    if (width != 0 && height != 0) {
      containerRect.set(0, 0, width, height);
      // On the first layout, starts from the bitmap's pixel size, fits it to the container and
      // centers it.
      if (!isLaidOut) {
        imageRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        displayRect.set(imageRect);
        clipController.setContainerSize(width, height);
        if (!displayRect.isEmpty()) {
          if (!displayRect.isEmpty()) {
            // viewRatio is the width ratio, e.g. a 1080 container over a 2160-wide image gives
            // 0.5; ScaleUtils.fitScale combines it with the container height.
            float viewRatio = 1f * containerRect.width() / displayRect.width();
            float scale = ScaleUtils.fitScale(displayRect, containerRect.height(), viewRatio);

            // Scales about the image center, then moves that center onto the container center.
            matrix.setScale(scale, scale, displayRect.centerX(), displayRect.centerY());
            matrix.postTranslate(containerRect.centerX() - displayRect.centerX(), containerRect.centerY() - displayRect.centerY());

            //重新计算
            matrix.mapRect(imageRect);
            matrix.mapRect(displayRect);
          }

          // Set only when the rect was non-empty, so an empty rect repeats the fit on the next
          // call.
          isLaidOut = true;
          //初始化剪裁模式
          if (mode == IMGMode.CLIP) {
            clipController.reset(displayRect, initialAngle);
          }
        }
      } else {
        //移动位置
        matrix.setTranslate(containerRect.centerX() - displayRect.centerX(), containerRect.centerY() - displayRect.centerY());
        // Later calls only recenter without rescaling: a display center at 540 in a new 1200-wide
        // container moves both rects by 60.
        matrix.mapRect(imageRect);
        matrix.mapRect(displayRect);
      }
      clipController.setContainerSize(width, height);
    }
  }

  /**
   * 缩放
   */
  public void scaleAt(float scale, float focusX, float focusY) {
    // A factor of 1 changes nothing.
    if (scale == 1f) {
      return;
    }

    float minWidth = 500;
    float maxWidth = 10000;

    // When the longer side reaches 10000 px or the shorter side is at most 500 px, the factor is
    // first passed through ScaledDifference.addTo.
    if (Math.max(displayRect.width(), displayRect.height()) >= maxWidth) {
      scale = androidx.core.graphics.ScaledDifference.addTo(1.0F, scale, 2.0F, scale);
    } else if (Math.min(displayRect.width(), displayRect.height()) <= minWidth) {
      scale = androidx.core.graphics.ScaledDifference.addTo(1.0F, scale, 2.0F, scale);
    }
    // Scales about the focus point; imageRect and displayRect are both remapped in place.
    matrix.setScale(scale, scale, focusX, focusY);
    matrix.mapRect(imageRect);
    matrix.mapRect( displayRect);
    imageRect.contains(displayRect);

    for (ItemView item : items) {
      // Each sticker frame scales about the same focus, then the item moves so its pivot lands on
      // the new frame center: old pivot x 150, new center 180 and x 100 give 130.
      matrix.mapRect(item.getFrame());

      float oldPivotX = item.getX() + item.getPivotX();
      float oldPivotY = item.getY() + item.getPivotY();
      item.addScale(scale);

      item.setX(item.getX() + item.getFrame().centerX() - oldPivotX);
      item.setY(item.getY() + item.getFrame().centerY() - oldPivotY);
    }
  }

  /**
   * 剪裁 旋转
   */
  public final void rotateItems(boolean isClipRotating) {
    // Acts only when the requested state differs from isClipMode, so repeated calls with the same
    // flag do nothing.
    if (isClipRotating != isClipMode) {
      // Entering clip rotation undoes the image rotation; leaving it applies initialAngle.
      float rotation = isClipRotating ? -rotationAngle : initialAngle;
      matrix.setRotate(rotation, displayRect.centerX(), displayRect.centerY());
      for (ItemView item : items) {
        // Frames rotate about the display center, and each item's own rotation gains the same
        // angle; x is then set so the pivot sits at the new frame center, e.g. center 300 and
        // pivotX 50 give x 250.
        matrix.mapRect(item.getFrame());

        item.setRotation(item.getRotation() + rotation);
        item.setX(item.getFrame().centerX() - item.getPivotX());
        item.setY(item.getFrame().centerY() - item.getPivotY());
      }
      isClipMode = isClipRotating;
    }
  }
}
