/*
 * Turns a file or content Uri into a filesystem path. A file Uri gives its path directly;
 * otherwise the MediaStore DATA column is queried, and when that yields nothing the content is
 * copied into a new file in the cache directory, whose path is returned. Null comes back when the
 * copy throws.
 */
package com.app.realvision.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GetPathFromURI {

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The query may return null, and the column may be absent or empty; each of these cases
        // falls through to the copy.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // All three checks must pass: a missing column gives index -1, an empty cursor
                // fails moveToFirst, and a null value means no path is stored.
                if (index >= 0 && cursor.moveToFirst() && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            } finally {
                // Closed in finally so the cursor is released both on the early return and on the
                // fall-through.
                cursor.close();
            }
        }
        // No path from the provider: copy the stream into the cache dir so the upload has a file.
        File file = new File(context.getCacheDir(), "receipt_" + System.currentTimeMillis());
        // try-with-resources closes both streams even when read or write throws, including when
        // openInputStream gives null and read fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream; the loop stops on any count that is not positive.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of the path to a partial or empty file; the created file may
            // stay in the cache.
            return null;
        }
        return file.getAbsolutePath();
    }
}
