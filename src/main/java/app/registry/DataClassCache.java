/*
 * Holds a key in an AtomicReference next to an ArrayMap from MultiClassKey to class lists; it has
 * no lookup logic or locking of its own.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DataClassCache {
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap();
}
