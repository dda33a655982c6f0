package com.quareren.primefieldapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileManager {
    private static final String TAG = "FileManager";

    /** Folder under the app's files dir that holds captured/compressed images. */
    public static final String IMAGE_DIR_NAME = "Images";

    // Longest side of a compressed image, in pixels, and its JPEG quality
    private static final int MAX_IMAGE_SIZE = 1280;
    private static final int JPEG_QUALITY = 80;

    private Context mContext;

    public FileManager(Context context) {
        this.mContext = context;
    }

    /**
     * Absolute path of the app's image folder (files/Images, shared through the FileProvider as
     * "images"), created when missing. Camera captures and compressed copies are written here.
     */
    public String getDirUserImageName() {
        File dir = new File(mContext.getFilesDir(), IMAGE_DIR_NAME);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.w(TAG, "getDirUserImageName: cannot create " + dir.getAbsolutePath());
            }
        }
        return dir.getAbsolutePath();
    }

    /**
     * Empties the image folder. HomeActivity calls it only when no record awaits sync, so no
     * pending upload loses a file.
     */
    public void clearDirCache() {
        try {
            deleteChildren(new File(mContext.getFilesDir(), IMAGE_DIR_NAME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            if (!file.delete()) {
                Log.w(TAG, "clearDirCache: cannot delete " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Compresses the image at path in place: decodes it, scales it down so that its longest side
     * is at most 1280 px, turns it upright per its EXIF orientation and re-encodes it as JPEG.
     * Returns false (leaving the file as it was) when the file is not a readable image.
     */
    public static boolean compressImage(Context context, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        File tmp = new File(path + ".tmp");
        if (writeCompressed(path, tmp)) {
            File target = new File(path);
            // rename replaces the original in one step on Android's file systems
            if (tmp.renameTo(target)) {
                return true;
            }
            Log.w(TAG, "compressImage: cannot replace " + path);
        }
        tmp.delete();
        return false;
    }

    /**
     * Writes a compressed JPEG copy of the image at srcPath to destPath (same scaling as
     * compressImage(Context, String)). Returns destPath, or "" when the source cannot be
     * decoded or the copy cannot be written.
     */
    public static String compressImage(String srcPath, String destPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath) || !new File(srcPath).exists()) {
            return "";
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (writeCompressed(srcPath, dest)) {
            return destPath;
        }
        dest.delete();
        return "";
    }

    private static boolean writeCompressed(String srcPath, File dest) {
        Bitmap bitmap = decodeScaled(srcPath, MAX_IMAGE_SIZE);
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            bitmap = rotateToExif(srcPath, bitmap);
            out = new FileOutputStream(dest);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
    }

    /**
     * Decodes the image with its longest side at most maxSize px (sampled while decoding, then
     * scaled exactly); null when the file is not an image. Also used for thumbnails.
     */
    static Bitmap decodeScaled(String path, int maxSize) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            while (longest / (sampleSize * 2) >= maxSize) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > maxSize) {
                float ratio = (float) maxSize / max;
                int newWidth = Math.max(1, Math.round(width * ratio));
                int newHeight = Math.max(1, Math.round(height * ratio));
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "decodeScaled: out of memory for " + path);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Re-encoding drops the EXIF tags, so the pixels are turned upright first
    private static Bitmap rotateToExif(String path, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Exception e) {
            // not a JPEG with EXIF data: keep it as decoded
            return bitmap;
        }
    }
}
