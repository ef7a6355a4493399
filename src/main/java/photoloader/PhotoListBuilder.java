/*
 * Builds the album list for the photo picker in one pass over the scanned photos and videos: merge
 * them, sort newest first, then group by folder id. Returns an empty list when both inputs are
 * null or empty.
 */
package photoloader;

import android.content.Context;

import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;

import photomodel.MediaFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups scanned photos and videos into albums: first the all-files album ("all media", "all
 * photos" or "all videos" by what was scanned), then one album per media folder in the order the
 * folders first appear; every album newest first.
 */
public class PhotoListBuilder {

    public static List<MediaFolder> buildFolders(Context context, List<MediaFile> photos, List<MediaFile> videos) {
        List<MediaFile> all = new ArrayList<>();
        if (photos != null) all.addAll(photos);
        if (videos != null) all.addAll(videos);
        List<MediaFolder> result = new ArrayList<>();
        if (all.isEmpty()) {
            return result;
        }
        // Sorts by dateToken, highest first; the sort is stable, so files with equal tokens keep
        // photos ahead of videos.
        Collections.sort(all, (a, b) -> Long.compare(b.dateToken, a.dateToken));
        // A null list means that kind was not scanned. Null photos names the album all videos,
        // null videos names it all photos, and both lists present names it all media even if one
        // of them is empty.
        int allName = photos == null ? R.string.all_video : videos == null ? R.string.all_photo : R.string.all_media;
        // The all-files album takes folder id -1.
        MediaFolder allFolder = new MediaFolder(-1, context.getString(allName));
        allFolder.files.addAll(all);
        result.add(allFolder);
        // LinkedHashMap keeps insertion order. Files are visited newest first, so an album whose
        // newest file is more recent comes earlier, and each album's files stay newest first.
        Map<Integer, MediaFolder> byId = new LinkedHashMap<>();
        for (MediaFile file : all) {
            MediaFolder folder = byId.get(file.folderId);
            if (folder == null) {
                folder = new MediaFolder(file.folderId, file.folderName);
                byId.put(file.folderId, folder);
            }
            folder.files.add(file);
        }
        result.addAll(byId.values());
        return result;
    }
}
