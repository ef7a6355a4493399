/*
 * Mutable album holder; its file list starts empty and PhotoListBuilder fills it with files
 * already sorted newest first.
 */
package photomodel;

import com.brivitro.framework.photo.data.MediaFile;

import java.util.ArrayList;

/**
 * One album of the photo picker: a media folder (or the all-files album) and its files, newest
 * first. The adapter shows the first file as the cover.
 */
public class MediaFolder {
    public int folderId;
    public String name;
    public ArrayList<MediaFile> files = new ArrayList<>();

    public MediaFolder(int folderId, String name) {
        this.folderId = folderId;
        this.name = name;
    }
}
