/* Stand-in for the maker's file storage SDK (not in the tree): one file to store, with its upload token. */
package com.brivitro.filestorage.model;

import java.io.File;

public class UploadRequest {
    public final File file;
    public final String token;
    public boolean isPrivate;
    public String filename;
    public long expires;

    public UploadRequest(File file, String token) {
        this.file = file;
        this.token = token;
    }
}
