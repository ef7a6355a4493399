/*
 * A single shared error listener for the picker that answers every error by returning whatever
 * ZMASPhoto.isRetryableError says about that error type.
 */
package com.brivitro.framework.zmas.cat.db;

import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.zmas.window.api.ZMASPhoto;

import app.image.ErrorListener;

/**
 * Error listener of the ZMPhoto picker: lets ZMASPhoto decide whether an error is retried.
 */
public final class TrackUploadCallback implements ErrorListener {

    public static final TrackUploadCallback INSTANCE = new TrackUploadCallback();

    @Override
    public boolean onError(ErrorType error) {
        return ZMASPhoto.isRetryableError(error);
    }
}
