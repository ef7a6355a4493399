/*
 * Groups decoder entries into named buckets and answers which resource classes can be decoded from
 * a given data class. Bucket priority is the order in which getOrAddEntryList first sees each
 * name. getResourceClasses walks the buckets in that order, so classes from earlier buckets come
 * first in its result. Both methods lock the instance.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {
    public final List<String> bucketPriorityList = new ArrayList();
    public final Map<String, List<DecoderEntry<?, ?>>> decoders = new HashMap();

    @NonNull
    public final synchronized List<DecoderEntry<?, ?>> getOrAddEntryList(@NonNull String bucket) {
        // Each bucket name is listed once, and a repeated name keeps its first position.
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket);
        }
        List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            decoders.put(bucket, entries);
        }
        // Returns the stored list itself, so entries added to it are seen by later lookups.
        return entries;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
            // Skips a listed name that has no entry list in the map.
            if (entries == null) {
                continue;
            }
            for (DecoderEntry<?, ?> entry : entries) {
                // The contains check keeps each resource class once, even when several entries or
                // buckets produce it.
                if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    public static class DecoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public DecoderEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * Matches when this entry accepts the requested data type or one of its supertypes, and
         * produces the requested resource type or one of its subtypes. For example, an entry for
         * (InputStream, Bitmap) handles (FileInputStream, Object) but not (Object, Bitmap).
         */
        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
