/*
 * Shared, stateless ErrorListener instance that returns false for every ErrorType. The
 * choose-images selector config uses it as its photoLoader.
 */
package app.bridge.handler;

import com.brivitro.framework.photo.type.ErrorType;

import app.image.ErrorListener;

public final class NoOpErrorHandler implements ErrorListener {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public final boolean onError(ErrorType errorType) {
        return false;
    }
}
