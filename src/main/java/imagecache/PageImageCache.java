/*
 * Static cache of ImageViews grouped by page key, each page mapping long ids to views in a
 * LongSparseArray created on first request. PageImageLookup reads only from the "page_main" page
 * and gets null for an unknown id.
 */
package imagecache;

import android.util.LongSparseArray;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class PageImageCache {

    public static Map<String, LongSparseArray<ImageView>> pages = new HashMap<>();

    public static LongSparseArray<ImageView> getPageViews(String pageXml) {
        if (!pages.containsKey(pageXml)) {

            LongSparseArray<ImageView> array = new LongSparseArray<>();
            pages.put(pageXml, array);
        }
        return pages.get(pageXml);
    }

    public static class PageImageLookup {

        public ImageView getImage(long uniqueId) {

            LongSparseArray<ImageView> array = PageImageCache.getPageViews("page_main");

            return array.get(uniqueId);
        }
    }
}
