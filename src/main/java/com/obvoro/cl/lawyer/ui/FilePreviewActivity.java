/*
 * Shows one item full screen as a picture, a video or audio clip, or a document, and hides the
 * views used by the other modes. A static start helper records the mode in the shared type field
 * and puts the item in the Intent. getData then reads that field and the extras and dispatches to
 * one preview method. Audio and video play in Jzvd-based players. Documents open in an embedded
 * TbsReaderView, or in QbSdk's own reader when preOpen rejects the file type. Lifecycle hooks
 * resume or release the players and stop the reader.
 */
package com.obvoro.cl.lawyer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.IBasePresenter;
import com.obvoro.cl.lawyer.databinding.ActivityImagePreviewBinding;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.ImmersionBarUtils;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.view.JzvdStdAutoOrizental;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FilePreviewActivity extends BaseActivity<ActivityImagePreviewBinding, IBasePresenter> implements TbsReaderView.ReaderCallback {

    /**
     * Static so the start helpers can set it before the activity exists. It is shared by every
     * instance and holds whatever the most recent helper call wrote.
     */
    private static int type;
    private LocalMedia mLocalMedia;
    /**
     * Created only when previewFile opens an existing document, so it stays null in the other
     * modes.
     */
    private TbsReaderView mTbsReaderView;

    @Override
    public boolean showHeader() {
        return false;
    }

    @Override
    public void setListener() {
        ImmersionBarUtils.INSTANCE.setStatusBarColorIsDark(FilePreviewActivity.this, false);
        // In picture mode, tapping the image closes the screen.
        mRootView.imageView.setOnClickListener(v -> finish());

    }

    @Override
    public void onCallBackAction(Integer code, Object data, Object extra) {
    }

    @Override
    public void getData() {
        try {
            mLocalMedia = getIntent().getParcelableExtra("localMedia");
            // Picture and video modes need the localMedia extra, and without it nothing is shown.
            // File mode reads the path extra instead.
            if (type == 0 && mLocalMedia != null) {
                previewPicture();
            } else if (type == 1 && mLocalMedia != null) {
                previewVideo(mLocalMedia);
            } else if (type == 2) {
                previewFile();
            }
        } catch (Exception e) {
            // Any failure during dispatch is only printed, which leaves the screen showing its
            // default layout.
            e.printStackTrace();
        }
    }

    private void previewVideo(LocalMedia localMedia) {
        // Only the back button and the video player stay visible.
        mRootView.titleLayout.setVisibility(View.GONE);
        mRootView.imageView.setVisibility(View.GONE);
        mRootView.filePreView.setVisibility(View.GONE);
        mRootView.videoViewMp3.setVisibility(View.GONE);
        mRootView.backTv.setVisibility(View.VISIBLE);
        mRootView.videoView.setVisibility(View.VISIBLE);
        // With an empty path the player is never set up, but the back button below is still wired.
        if (!TextUtils.isEmpty(localMedia.getRealPath())) {
            String path = localMedia.getRealPath();
            mRootView.videoView.setUp(path, "");
            LogUtils.error("视频播放路径：" + path);
            // Glide loads a frame from the video file and uses it as the poster until playback
            // starts.
            Glide.with(this).load(path).centerCrop().into(mRootView.videoView.posterImageView);
            mRootView.videoView.startVideoAfterPreloading();
        }

        findViewById(R.id.back_tv).setOnClickListener(v -> {
            // Players are released before finishing so that audio does not keep playing after the
            // screen closes.
            JzvdStdAutoOrizental.releaseAllVideos();
            finish();
        });
    }

    /**
     * Follows the same steps as previewVideo, but uses the audio player and a fixed poster image.
     */
    private void previewMp3(LocalMedia localMedia) {
        mRootView.titleLayout.setVisibility(View.GONE);
        mRootView.imageView.setVisibility(View.GONE);
        mRootView.filePreView.setVisibility(View.GONE);
        mRootView.backTv.setVisibility(View.VISIBLE);
        mRootView.videoView.setVisibility(View.GONE);
        mRootView.videoViewMp3.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(localMedia.getRealPath())) {
            String path = localMedia.getRealPath();
            mRootView.videoViewMp3.setUp(path, "");
            LogUtils.error("视频播放路径：" + path);
            Glide.with(this).load(R.mipmap.bg_mp3_play).into(mRootView.videoViewMp3.posterImageView);
            mRootView.videoViewMp3.startVideoAfterPreloading();
        }

        findViewById(R.id.back_tv).setOnClickListener(v -> {
            JzvdStdAutoOrizental.releaseAllVideos();
            finish();
        });
    }

    private void previewPicture() {
        mRootView.titleLayout.setVisibility(View.GONE);
        mRootView.imageView.setVisibility(View.VISIBLE);
        mRootView.backTv.setVisibility(View.GONE);
        mRootView.videoView.setVisibility(View.GONE);
        mRootView.videoViewMp3.setVisibility(View.GONE);
        mRootView.filePreView.setVisibility(View.GONE);
        ArrayList<LocalMedia> resourceList = new ArrayList<>();
        resourceList.add(mLocalMedia);
        // The single item is passed at index 0 to AppUtils.previewImages. This activity then
        // finishes straight away, so it does not stay under that viewer.
        AppUtils.previewImages(this, 0, resourceList);
        finish();
    }

    private void previewFile() {
        mRootView.titleLayout.setVisibility(View.VISIBLE);
        mRootView.imageView.setVisibility(View.GONE);
        mRootView.backTv.setVisibility(View.GONE);
        mRootView.videoView.setVisibility(View.GONE);
        mRootView.videoViewMp3.setVisibility(View.GONE);
        mRootView.filePreView.setVisibility(View.VISIBLE);

        String filePath = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // The extension match ignores case, so Song.MP3 goes to the audio player, while .mp4, .aac
        // and .wav all go to the video player.
        if (filePath.toLowerCase().endsWith(".mp3") || filePath.toLowerCase().endsWith(".mp4") || filePath.toLowerCase().endsWith(".aac") || filePath.toLowerCase().endsWith(".wav")) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(filePath);
            if (filePath.toLowerCase().endsWith(".mp3")) {
                previewMp3(localMedia);
            } else {
                previewVideo(localMedia);
            }
            return;
        }
        //开始加载文件
        if (new File(filePath).exists()) {
            LogUtils.error("选择文件222：" + filePath);
            mTbsReaderView = new TbsReaderView(this, this);
            // -1 is MATCH_PARENT, so the reader fills the container in both directions.
            mRootView.filePreView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(-1, -1));
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
            // preOpen is given the extension from getFileType. When it returns false,
            // QbSdk.openFileReader opens the file instead, and its callback finishes this
            // activity.
            boolean b = mTbsReaderView.preOpen(getFileType(filePath), false);
            if (b) {
                mTbsReaderView.openFile(bundle);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("style", "1");
                map.put("local", "true");
                QbSdk.openFileReader(this, filePath, map, s -> finish());
            }
        }

    }

    /**
     * Returns the text after the last dot, for example report.docx gives docx, and a path with no
     * dot gives an empty string. The dot is searched over the whole path, so /a.b/file gives
     * b/file.
     */
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex <= -1) {
            return "";
        }
        return path.substring(dotIndex + 1);
    }

    /**
     * Lets a layout click handler close the screen.
     */
    public void finish(View view) {
        finish();
    }

    /**
     * Each start helper sets type before building the Intent, because getData reads that field in
     * the new instance.
     */
    public static void startActivityPic(Activity context, LocalMedia localMedia) {
        type = 0;
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("localMedia", localMedia);
        context.startActivity(intent);
    }

    public static void startActivityVideo(Activity context, LocalMedia localMedia) {
        type = 1;
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("localMedia", localMedia);
        context.startActivity(intent);
    }

    public static void startActivityFile(Activity context, String path) {
        type = 2;
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes any Jzvd player that was playing when the screen was paused.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved progress is cleared and every player is released, so leaving the screen stops
        // playback instead of pausing it.
        JZUtils.clearSavedProgress(this, null);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the back press itself, and in that
        // case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            // Stops the embedded reader, which only exists in document mode, when the activity is
            // destroyed.
            mTbsReaderView.onStop();
        }
    }
}
