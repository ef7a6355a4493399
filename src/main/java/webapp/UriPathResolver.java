/*
 * Converts a Uri returned by a picker into a file-system path for the selected file. Document URIs
 * from the media and downloads providers are turned into a content query by id, other content URIs
 * are queried directly, and file URIs give their own path. Every lookup reads the _data column
 * through queryDataColumn, and any case not covered returns null.
 */
package webapp;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * @title：uri路径解析类
 */
public class UriPathResolver {
    /**
     * 将uri解析成文件路径
     *
     * @param context 上下文
     * @param uri     路径
     * @return 路径
     */
    public static String getPathFromUri(final Context context, final Uri uri) {
        String filePath = null;
        // #1 DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:id; for example image:42 queries the
                // images collection with _id=42, and any type other than video or audio falls back
                // to images. An id without a colon makes split[1] throw
                // ArrayIndexOutOfBoundsException, which is not caught here.
                String[] split = docId.split(":");
                String type = split[0];
                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String id = split[1];
                String[] selectionArgs = {
                        id
                };
                filePath = queryDataColumn(
                        context,
                        mediaUri,
                        "_id=?",
                        selectionArgs
                );
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw: prefix carries the path itself: raw:/storage/emulated/0/Download/a.pdf
                // gives /storage/emulated/0/Download/a.pdf.
                if (docId.startsWith("raw:")) {
                    filePath = docId.substring(4);
                } else {
                    try {
                        // Otherwise the id must be numeric to be appended to the public downloads
                        // URI; a non-numeric id is logged and the path stays null.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(docId)
                        );
                        filePath = queryDataColumn(
                                context,
                                contentUri,
                                null,
                                null
                        );
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // #2 Content MediaStore
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = queryDataColumn(
                    context,
                    uri,
                    null,
                    null
            );
        }
        // #3 File
        else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Returns the _data value of the first matching row. It returns null when the query gives no
     * cursor or no rows, when the column is missing, or when the query throws; the cursor is
     * always closed.
     */
    public static String queryDataColumn(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String filePath = null;
        String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                filePath = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

}
