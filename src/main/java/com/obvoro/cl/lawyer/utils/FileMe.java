/*
 * Lets the user pick one image or one video from the gallery through PictureSelector and returns a
 * local file path, and measures a file or a whole folder in megabytes. Both pickers resolve the
 * path the same way: the Android Q path on Q and later, otherwise the compressed or original path,
 * and getPath turns a content: URI into a file path. Size lookup runs getFileOrFilesSize, then
 * getFileSizes (recursive) or getFileSize, then FormetFileSize. showLoading and dismissLoading
 * share one static ProgressDialog, so only one spinner is tracked at a time.
 */
package com.obvoro.cl.lawyer.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileMe {

    /**
     * Unit selectors for FormetFileSize; getFileOrFilesSize always passes SIZETYPE_MB.
     */
    public static final int SIZETYPE_B=1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB=2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB=3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB=4;//获取文件大小单位为GB的double值
    private static final String TAG = "FileMe";
    private static final int MAX_SELECT = 9;
    /**
     * Holds the dialog created by showLoading, and with it that Activity, until a later
     * showLoading replaces it.
     */
    private static ProgressDialog dialog;

    /**
     * 选择一张图片
     * @param activity
     * @param callBack
     */
    public static void chooseImage(Activity activity, final OnImageUp callBack) {
        // The selection arrives later in the listener, so this method returns at once, and
        // callBack runs only after a selection, never on cancel.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Logs every returned item; only the first one is used below.
                        for (LocalMedia media : result) {
                            LogUtils.d(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.d(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.d(TAG, "原图:" + media.getPath());
                            LogUtils.d(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.d(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.d(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.d(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.d(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.d(TAG, "Size: " + media.getSize());
                        }
                        // maxSelectNum(1) above limits the list to the single chosen item.
                        LocalMedia media = result.get(0);
                        String pathFinal;
                        // On Android Q and later the library's Q-specific path is tried first; if
                        // it is empty, the compressed path is used when compression ran, otherwise
                        // the original path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            pathFinal = media.getAndroidQToPath();
                            if (TextUtils.isEmpty(pathFinal)) {
                                pathFinal = media.isCompressed() ? media.getCompressPath() : media.getPath();
                            }
                        } else {
                            pathFinal = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        }
                        if(pathFinal.startsWith("content:")){
                            // getPath returns null when the MediaStore query finds no row or
                            // throws, and that null is what callBack then receives.
                            pathFinal = getPath(activity.getApplicationContext(),pathFinal);
                        }
                        callBack.imageUp(pathFinal);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选择一个视频
     * @param activity
     * @param callBack
     */
    public static void chooseVideo(Activity activity, final OnImageUp callBack) {
        // Same flow as chooseImage but for videos, with recording capped at 10 seconds and
        // selectable clips limited to 3 to 10 seconds.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .recordVideoSecond(10)
                .videoMinSecond(3)
                .videoMaxSecond(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            LogUtils.d(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.d(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.d(TAG, "原图:" + media.getPath());
                            LogUtils.d(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.d(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.d(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.d(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.d(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                            LogUtils.d(TAG, "Size: " + media.getSize());
                        }
                        // Same path resolution as in chooseImage, so a change to one copy must be
                        // made to the other as well.
                        LocalMedia media = result.get(0);
                        String pathFinal;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            pathFinal = media.getAndroidQToPath();
                            if (TextUtils.isEmpty(pathFinal)) {
                                pathFinal = media.isCompressed() ? media.getCompressPath() : media.getPath();
                            }
                        } else {
                            pathFinal = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        }
                        if(pathFinal.startsWith("content:")){
                            pathFinal = getPath(activity.getApplicationContext(),pathFinal);
                        }
                        callBack.imageUp(pathFinal);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传一张图片
     * @param activity
     */
    public static void upOneImg(Activity activity,String imgFile, final OnImageUp callBack) {
        if (TextUtils.isEmpty(imgFile)) {
        }
    }

    /**
     * 上传多张图片
     * @param activity
     */
    public static void upMultiImg(final Activity activity, List<LocalMedia> pathList, final OnImageUpMulti callBack) {

    }

    public static void upOneImg(Activity activity, File imgFile, final OnImageUp callBack) {

    }


    public interface OnImageUp{
        void imageUp(String filePath);
    }

    public interface OnImageUpMulti{
        void imageUp(String firstImg, ArrayList<String> allImgs);
    }

    public interface OnChooseBack{
        void chooseBack(List<LocalMedia> resultList);
    }


    /**
     * Any exception while measuring is logged and leaves the size at 0, so a result of 0.0 can
     * mean empty, missing or unreadable.
     */
    public static double getFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "------获取文件大小失败!");
        }
        // For example, 1572864 bytes / 1048576 = 1.5 MB, formatted as "1.50" and parsed back to
        // 1.5.
        return FormetFileSize(blockSize, SIZETYPE_MB);
    }
    /**
     * 获取指定文件大小
     *
     * @return
     * @throws Exception
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // For a regular file, available() gives the bytes not yet read from a freshly
                // opened stream, which is used as the file length; the value is an int.
                size = fis.available();
            }
        } else {
            // A missing file is created empty as a side effect, so measuring a path can leave a
            // new zero-byte file behind while the size stays 0.
            file.createNewFile();
            LogUtils.d(TAG, "------获取文件大小不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // listFiles gives null for a folder that cannot be listed; the NullPointerException at
        // flist.length then reaches the catch in getFileOrFilesSize, which reports 0 for the whole
        // total.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                // Subfolders are summed recursively, depth first, before the loop moves on.
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // "#.00" uses US symbols, so the decimal separator is always a point that Double.valueOf
        // can parse.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        // Divisors are powers of 1024 (1024 for KB, 1048576 for MB, 1073741824 for GB) and an
        // unknown sizeType returns 0; "#.00" rounds to two decimals and drops a leading zero, e.g.
        // 0.5 becomes ".50", which Double.valueOf still reads as 0.5.
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }

    private static void showLoading(final Activity activity) {
        // Returns early while a dialog is visible, so repeated calls do not stack spinners.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new ProgressDialog(activity);
        // The title feature is requested before show(), since window features are set before the
        // dialog's content is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only touches outside are blocked; the back key still cancels the dialog by default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中。。。");
        dialog.show();
    }

    private static void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public static String getPath(final Context context, final String uriStr) {
        String filePath = null;
        Uri uri = Uri.parse(uriStr);
        if(uri==null){
            return "";
        }
        // Only the content: and file: schemes are handled; any other scheme, or none, returns
        // null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // A null cursor or a missing DATA column throws into the empty catch, leaving
                // filePath null, and the finally still closes any cursor that was opened.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return filePath;
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For file: URIs the path component is already the file path.
            return uri.getPath();
        }
        return null;
    }

}
