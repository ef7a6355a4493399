/*
 * Single boolean callback; returning false signals that the error was not handled.
 */
package app.image;

import com.brivitro.framework.photo.type.ErrorType;

/**
 * Error listener of the photo picker (PhotoOptions.photoLoader); true when the listener handled
 * the error.
 */
public interface ErrorListener {
    boolean onError(ErrorType error);
}
