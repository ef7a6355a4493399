/* Stand-in for the maker's file storage SDK (not in the tree): how an upload ends. */
package com.brivitro.filestorage.http;

public interface FileUploadCallback {
    void onFailure(Throwable error);

    void onProgressChange(long current, long total);

    /** data is the storage server's GenericResponse&lt;UploadResult&gt;. */
    void onSuccess(Object data);
}
