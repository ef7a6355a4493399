/*
 * Lets a ByteBuffer be read again from its start. Each get moves the position back to 0 and
 * returns the same buffer object, so every reader shares one buffer and its limit. The nested
 * Factory builds one rewinder per buffer.
 */
package app.buffer;

import app.data.DataRewinder;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer>
{
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer get() throws IOException {
        // Without this reset, a second reader would start where the previous one stopped.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void recycle() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer>
    {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
