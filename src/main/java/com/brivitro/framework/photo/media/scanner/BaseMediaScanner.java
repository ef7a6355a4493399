/*
 * Runs one content-resolver query built from what a subclass supplies and collects the results.
 * scan passes the uri, the projection, the selection, the MIME types as selection arguments, and
 * the sort order, then calls buildMediaFile on each row.
 */
package com.brivitro.framework.photo.media.scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Queries the media store with what a subclass names (columns, uri, MIME filter, order) and turns
 * each row into a MediaFile.
 */
public abstract class BaseMediaScanner {
    public final Context context;

    public BaseMediaScanner(Context context) {
        this.context = context;
    }

    public abstract String[] getProjection();

    public abstract Uri getContentUri();

    public abstract String getSelection();

    /**
     * These are the selection arguments, so their count must match the placeholders in
     * getSelection.
     */
    public abstract String[] getMimeTypes();

    public abstract String getSortOrder();

    public abstract Object buildMediaFile(Cursor data);

    /** Every matching file, in the subclass's order. */
    public ArrayList scan() {
        ArrayList<Object> files = new ArrayList<>();
        // try-with-resources closes the cursor even if buildMediaFile throws.
        try (Cursor cursor = context.getContentResolver().query(getContentUri(), getProjection(),
                getSelection(), getMimeTypes(), getSortOrder())) {
            if (cursor == null) {
                // A null cursor gives an empty list, never null.
                return files;
            }
            while (cursor.moveToNext()) {
                Object file = buildMediaFile(cursor);
                // buildMediaFile can return null to skip a row.
                if (file != null) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
