/*
 * Wraps three media pickers behind a runtime-permission request. Each entry point first asks
 * AppUtils for storage and camera permissions, opens its picker only when the callback reports
 * success, and shows a toast otherwise. selectPic configures the PictureSelector gallery for
 * images or videos and routes its result through MyResultCallback to the caller's SelectListener.
 * selectFile and selectIMFile open FileSelector with different extension filters and a request
 * code chosen by the caller.
 */
package com.obvoro.cl.lawyer.utils;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.bean.MediaBean;
import com.obvoro.cl.lawyer.fileselectorlib.FileSelector;

import java.util.ArrayList;
import java.util.List;

public class PicSelectorUtils {
    /**
     * Default selection limits for the overloads that take no maxNum.
     */
    public static final int MAX_NUM = 100;
    public static final int MAX_FILE_NUM = 100;

    /**
     * maxNum caps images and videos alike, because it goes to both maxSelectNum and
     * maxVideoSelectNum. isVideo picks which media type the gallery lists. It also picks the type
     * code that MyResultCallback attaches to each MediaBean: 12 for video, 11 for image.
     */
    public static void selectPic(Activity activity, int maxNum, boolean isVideo, SelectListener listener) {
        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                boolean hasPermission = aBoolean;
                if (hasPermission) {
                    // Multi-select with a minimum of zero plus isReturnEmpty lets the user confirm
                    // with nothing chosen, so the listener can receive an empty list. Images under
                    // 100 KB are not compressed. The crop settings further down only matter when
                    // cropping is on, and isEnableCrop is false here.
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                            .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())// 自定义相册启动退出动画
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .isUseCustomCamera(false)// 是否使用自定义相机
                            .isPageStrategy(true)// 是否开启分页策略
                            .setRecyclerAnimationMode(1)// 列表动画效果
                            .isWithVideoImage(true)// 图片和视频是否可以同选
                            .isAutoRotating(true)// 压缩或裁剪图片是否自动修正拍照图片旋转角度
                            .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                            .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.color_main_color))// 自定义相机加载颜色
                            .maxSelectNum(maxNum)// 最大图片选择数量
                            .minSelectNum(0)// 最小选择数量
                            .maxVideoSelectNum(maxNum)// 视频最大选择数量
                            .minVideoSelectNum(0)// 视频最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(true)// 未选择时是否可返回
                            .closeAndroidQChangeWH(true)//如果裁剪后是否获取宽高,Android Q版本特有，用于过滤获取媒体宽高为0的问题
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                            .isOriginalImageControl(true)// 启用原图功能
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE：多选 PictureConfig.SINGLE：单选
                            .isSingleDirectReturn(false)// 在单选模式中是否点击图片后就返回选择结果，单选模式下有效
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)// 是否可预览视频
                            .isEnablePreviewAudio(true)// 是否可播放音频
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .imageFormat(".png")
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .hideBottomControls(false)// 是否显示uCrop工具栏
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)// 是否开启点击声音
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100);// 小于多少kb的图片不压缩
                    // The selection comes back through MyResultCallback. The int is the type code
                    // stored in each MediaBean.
                    pictureSelectionModel.forResult(new MyResultCallback(listener, isVideo ? 12 : 11));
                } else {
                    ToastUtil.ShowShortToast("获取权限失败，功能使用收到影响");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Overload capped at MAX_NUM.
     */
    public static void selectPic(Activity activity, boolean isVideo, SelectListener listener) {
        selectPic(activity, MAX_NUM, isVideo, listener);
    }

    /**
     * Overload that uses MAX_FILE_NUM as the limit.
     */
    public static void selectFile(AppCompatActivity activity, int code) {
        selectFile(activity, code, MAX_FILE_NUM);
    }

    /**
     * code goes to FileSelector as its request code. Files are limited to the listed document,
     * audio and video extensions, with sort type 0.
     */
    public static void selectFile(AppCompatActivity activity, int code, int maxNum) {
        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                boolean hasPermission = aBoolean;
                if (hasPermission) {
                    FileSelector
                            .from(activity)
                            .setMaxCount(maxNum)
                            .setFileTypes("pdf", "doc", "docx", "xls", "xlsx", "mp3", "txt", "mp4")
                            .setSortType(0)
                            .requestCode(code)
                            .start();
                } else {
                    ToastUtil.ShowShortToast("获取权限失败，功能使用收到影响");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Same flow as selectFile, but with no default limit. Its extension list drops mp3 and mp4 and
     * adds the zip and rar archive types.
     */
    public static void selectIMFile(AppCompatActivity activity, int code, int maxNum) {
        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                boolean hasPermission = aBoolean;
                if (hasPermission) {
                    FileSelector
                            .from(activity)
                            .setMaxCount(maxNum)
                            .setFileTypes("pdf", "doc", "docx", "xls", "xlsx", "txt", "zip", "rar")
                            .setSortType(0)
                            .requestCode(code)
                            .start();
                } else {
                    ToastUtil.ShowShortToast("获取权限失败，功能使用收到影响");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Bridges PictureSelector's result to a SelectListener. It holds the listener and the type
     * code that selectPic passes in.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private String TAG = "图片-视频选择";

        public MyResultCallback(SelectListener listener, int type) {
            this.mListener = listener;
            this.mType = type;
        }

        private SelectListener mListener;
        private int mType;

        /**
         * 返回结果回调
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            // The listener runs before the size backfill below. It therefore receives the same
            // LocalMedia objects while any zero width or height is still unfilled, and those
            // objects are changed afterwards.
            if (mListener != null) {
                mListener.onSuccess(result);
            }
            List<MediaBean> beans = new ArrayList<>();
            // Items that report a zero width or height get their size read from the file. Images
            // use getImageSize on the path; videos use getVideoSize with the app context. Other
            // MIME types, such as audio, keep their zeros.
            for (LocalMedia localMedia : result) {
                if (localMedia.getWidth() == 0 || localMedia.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(localMedia.getPath());
                        localMedia.setWidth(imageExtraInfo.getWidth());
                        localMedia.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), localMedia.getPath());
                        localMedia.setWidth(videoExtraInfo.getWidth());
                        localMedia.setHeight(videoExtraInfo.getHeight());
                    }
                }
                // Each item is wrapped with mType, which is 11 or 12 as chosen by selectPic.
                MediaBean mediaBean = new MediaBean(localMedia, this.mType);
                beans.add(mediaBean);
            }
        }

        /**
         * 取消
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Receives the picked items. The list may be empty, because selectPic allows returning with no
     * selection. Cancelling does not call it, since onCancel is empty.
     */
    public interface SelectListener {
        void onSuccess(List<LocalMedia> result);
    }
}
