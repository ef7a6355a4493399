/*
 * Glide resource that wraps a byte array. Its size is the array length, and recycle releases
 * nothing because no pooled memory is held.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
    @NonNull
    public final byte[] bytes;

    public ByteArrayResource(@NonNull byte[] bytes) {
        // A null array is rejected here with a NullPointerException.
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
