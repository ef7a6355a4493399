/*
 * A rewinder wraps one data object and is released with recycle; its Factory builds one per data
 * item and names the data class it handles.
 */
package app.data;

import androidx.annotation.NonNull;

import java.io.IOException;

/** Hands a data source back from its start each time it is read (ByteBufferRewinder's type). */
public interface DataRewinder<T> {
    @NonNull
    T get() throws IOException;

    void recycle();

    interface Factory<T> {
        @NonNull
        DataRewinder<T> build(@NonNull T data);

        @NonNull
        Class<T> getDataClass();
    }
}
