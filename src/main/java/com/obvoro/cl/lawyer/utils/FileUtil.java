/*
 * Holds the app's file locations and turns bitmaps into Base64 text. The static paths are computed
 * when the class loads, so App's context must exist before any member is touched. The image folder
 * is created when getInstance first builds the singleton.
 */
package com.obvoro.cl.lawyer.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.obvoro.cl.lawyer.App;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FileUtil {
    /**
     * Public folder "律师" on the shared storage, where users find saved files.
     */
    public static final String SDPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "律师";
    /**
     * App-private folder for downloaded files.
     */
    public static final String SDPathApp = App.getContext().getFilesDir().getAbsolutePath() + File.separator + "file";

    /**
     * App-private folder for received chat files, created on first use.
     */
    public final String BASE_DIR_IMAGE = App.getContext().getFilesDir().getAbsolutePath() + File.separator + "image";

    private static FileUtil instance;

    private FileUtil() {
        // Missing parent folders are created too; an existing folder is left as it is.
        new File(BASE_DIR_IMAGE).mkdirs();
    }

    public static synchronized FileUtil getInstance() {
        if (instance == null) instance = new FileUtil();
        return instance;
    }

    /**
     * PNG bytes of the bitmap as Base64 without line breaks; "" for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
