/*
 * Default settings for photo and video picking, covering limits, grid layout, camera and preview
 * toggles, compression, picker style and delete icon.
 */
package app.photo;

import com.brivitro.framework.photo.PhotoCloseType;
import com.brivitro.framework.photo.PhotoType;
import com.brivitro.framework.photo.PositionType;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaSelectType;

import app.image.ErrorListener;
import app.image.ImageLoader;

public class PhotoOptions {
    public int maxCount = 9;//最大可选照片数
    public int columnCount = 4;//照片显示，每行个数
    public boolean showCamera = true;//是否显示系统相机
    public boolean showPreview = true;//是否显示预览图标
    public boolean compressImage = false;//是否启用压缩图片大小
    /**
     * Both loaders start null and must be set by the user of these options.
     */
    public ImageLoader imageLoader;
    public ErrorListener photoLoader;
    public MediaSelectType mediaSelectType = MediaSelectType.PHOTO;//选图视频、照片方式
    public ImageSwitchType imageSwitchType = ImageSwitchType.SINGLE;//控件样式
    public PositionType positionType = PositionType.TOP;
    public PhotoType photoType = PhotoType.SELECT;//单张图片是选择模式还是预览模式
    /**
     * Integer.MAX_VALUE leaves the size effectively unlimited.
     */
    public int maxSelectSize = Integer.MAX_VALUE;//选择照片、视频大小限制。
    public PhotoCloseType closeType = PhotoCloseType.ICON;//关闭类型
    public boolean originalDrawing = false;//是否显示原图选项
    public boolean layoutRtl = false;//列表从右往左排列
    public int deleteIconRes = R.mipmap.icon_zmas_sdk_photo_delete;//删除图标资源
}
