package com.quareren.primefieldapp.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FetchPath {
    private static final String TAG = "FetchPath";

    /** Folder under the cache dir holding copies of picked content that has no file path. */
    public static final String PICKED_DIR_NAME = "picked";

    /**
     * Turns the Uri the file picker returned into a readable file path.
     * file:// Uris give their path; content:// Uris are resolved through the documents
     * providers and MediaStore's _data column, and when no readable file is found that way
     * the content is copied (under its display name) into the cache dir.
     * Returns "" when nothing readable can be produced.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return "";
        }
        try {
            String scheme = uri.getScheme();
            if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
                String path = uri.getPath();
                return path == null ? "" : path;
            }
            if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
                String path = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        && DocumentsContract.isDocumentUri(context, uri)) {
                    path = getDocumentPath(context, uri);
                } else {
                    path = getDataColumn(context, uri, null, null);
                }
                if (isReadableFile(path)) {
                    return path;
                }
                return copyToCache(context, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String docId = DocumentsContract.getDocumentId(uri);
        if (TextUtils.isEmpty(docId)) {
            return null;
        }
        if ("com.android.externalstorage.documents".equals(authority)) {
            // "primary:Download/file.pdf"
            String[] split = docId.split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (Exception e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // "image:123", "audio:45", "video:6"
            String[] split = docId.split(":", 2);
            if (split.length == 2) {
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        return getDataColumn(context, uri, null, null);
    }

    // Reads MediaStore's _data column (the file path) of the row the Uri points at
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "getDataColumn: no _data for " + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static boolean isReadableFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead();
    }

    // Copies the content into cache/picked/<display name>; the name is kept because callers
    // check the file name (extension, customer number in an audio file name)
    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            String name = getDisplayName(context, uri);
            if (TextUtils.isEmpty(name)) {
                name = "file_" + System.currentTimeMillis();
            }
            name = name.replace("/", "_").replace("\\", "_");
            File dir = new File(context.getCacheDir(), PICKED_DIR_NAME);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File dest = new File(dir, name);
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "getDisplayName: no display name for " + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String last = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(last) && last.contains("/")) {
            last = last.substring(last.lastIndexOf('/') + 1);
        }
        return last;
    }
}
