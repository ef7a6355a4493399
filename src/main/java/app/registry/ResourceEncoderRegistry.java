/*
 * Finds the ResourceEncoder for a resource class by scanning the registered entries in list order
 * under the instance lock.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList();

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        ResourceEncoder<Z> encoder = null;
        int i = 0;

        // The first match wins, where a match is an entry whose class is the requested class or a
        // supertype of it. With entries for Object then Bitmap, a Bitmap request gets the Object
        // encoder. The result is null when nothing matches.
        for (int size = this.encoders.size(); i < size; ++i) {
            ResourceEncoderEntry<?> entry = this.encoders.get(i);
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                // The match test makes the cast hold, because the entry's encoder accepts a
                // supertype of Z.
                encoder = (ResourceEncoder<Z>) entry.encoder;
                break;
            }
        }

        return encoder;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

    }
}
