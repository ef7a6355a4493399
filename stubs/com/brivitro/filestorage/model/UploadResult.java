/* Stand-in for the maker's file storage SDK (not in the tree): the stored file's name. */
package com.brivitro.filestorage.model;

public class UploadResult {
    public String fileName;
}
