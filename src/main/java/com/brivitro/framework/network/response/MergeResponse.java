/*
 * Holds public fields: a success carries response, and a failure carries e.
 */
package com.brivitro.framework.network.response;

/**
 * One request's part of a merged result: whether it succeeded, its parsed body or its error.
 */
public class MergeResponse<T> {
    public boolean isSuccess;
    public T response;
    public Exception e;
}
