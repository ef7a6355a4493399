/*
 * Holds a single JPEG path on external storage.
 */
package photo;

import android.os.Environment;

/**
 * 使用图片文件路径
 */
@Deprecated
public class PhotoPath {

    public PhotoPath(){
    }

    public static PhotoPath instance= new PhotoPath();
    /**
     * The timestamp is fixed when the static instance is built, so every read returns the same
     * path.
     */
    public String imagePath =Environment.getExternalStorageDirectory().getPath()+"/"+System.currentTimeMillis()+".jpg";

}
