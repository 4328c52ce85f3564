/*
 * Draws a view into a bitmap and writes bitmaps as JPEG into the shared Pictures/律师 folder. It
 * offers two save paths: saveBitmap writes a file directly and asks the media scanner to index it,
 * while saveBitmapQ inserts a MediaStore entry with a relative path. Both compress at quality 100
 * and catch every exception. saveBitmap names the file after the name it is given, and saveBitmapQ
 * always uses a lawyer_ prefix.
 */
package com.obvoro.cl.lawyer.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Snapshot of a view and saving of a bitmap to the gallery; the save methods may run off the main
 * thread and report the result with a toast.
 */
public class BitmapUtil {

    public static Bitmap loadBitmapFromView(View v) {
        // createBitmap rejects a zero width or height, so a view not yet laid out gives a 1x1
        // bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White comes first because the view draws only its own pixels, and JPEG, which both save
        // methods write, has no alpha channel for transparent areas.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Before Android 10: writes name_time.jpg to Pictures/律师 and tells the media scanner.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name, int type) {
        try {
            // Writing to the public Pictures directory needs the storage write permission on these
            // versions, so it must be granted beforehand.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "律师");
            // mkdirs returns false when the folder already exists, and its result is not needed: a
            // missing folder makes FileOutputStream throw, and the catch handles that.
            dir.mkdirs();
            // The millisecond suffix keeps repeated saves under one name apart, as in
            // name_<millis>.jpg.
            File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream before the scan broadcast, so the scanner sees
            // a finished file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // Without this broadcast, the gallery may not list the file until some later scan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil.ShowShortToast("已保存到相册");
        } catch (Exception e) {
            LogUtils.error(e);
            ToastUtil.ShowShortToast("保存失败");
        }
    }

    /**
     * Android 10 and newer: inserts the image into MediaStore under Pictures/律师.
     */
    public static void saveBitmapQ(Context context, Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "lawyer_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/律师");
            // The returned Uri is where the bytes go, and no scan broadcast follows because the
            // MediaStore insert itself creates the entry.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The stream is closed before the success toast, so the data is written out when
            // success is reported.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            ToastUtil.ShowShortToast("已保存到相册");
        } catch (Exception e) {
            LogUtils.error(e);
            ToastUtil.ShowShortToast("保存失败");
        }
    }
}
