/*
 * Wraps a Gson adapter built for a declared type. Reads always go to that delegate. On write, when
 * the declared type is Object, a type variable or a plain class, the wrapper looks up the adapter
 * for the value's actual class and chooses between the two adapters.
 */
package com.networkbench.com.google.gson.internal.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class RuntimeTypeAdapterWrapper<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type declaredType;

    public RuntimeTypeAdapterWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        gson = context;
        this.delegate = delegate;
        this.declaredType = type;
    }

    /**
     * A null value or a parameterized declared type keeps the declared type; for example, a
     * declared Object holding an Integer resolves to Integer.class.
     */
    private Type resolveType(Type type, Object value) {
        return value != null
                && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>) ? value
                        .getClass() : type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = delegate;
        Type runtimeType = resolveType(declaredType, value);
        // This is a reference comparison, so a value whose class equals the declared class keeps
        // the delegate without a lookup.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));

            // Prefer a non-reflective adapter; fall back to the runtime one when both are reflective
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
