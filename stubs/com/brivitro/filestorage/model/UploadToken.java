/*
 * Stand-in for the file storage SDK's upload-token answer (GetWebUploadST in app/upload/UploadApi);
 * nothing in the project reads its fields.
 */
package com.brivitro.filestorage.model;

public class UploadToken {
}
