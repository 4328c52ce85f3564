/*
 * Edits a video lecture record: it fills the form from a record passed in the intent, lets the
 * user pick a cover, a video and detail images, then uploads them and submits. Submitting runs as
 * a chain from the confirm button. The fields are checked first. A newly picked local video is
 * uploaded if there is one, then the local detail images. The new and kept remote image URLs are
 * joined, and a freshly built record goes to the presenter. faceImage, showVideo and videoLocal
 * are shared by the click handlers and the upload callbacks, and the presenter answers through
 * updateSuccess or updateFailed.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideoedit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.ExtKt;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.bean.MediaBean;
import com.obvoro.cl.lawyer.databinding.ActivityMyvideoeditBinding;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.FileMe;
import com.obvoro.cl.lawyer.utils.GsonUtil;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.PicSelectorUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyVideoEditActivity extends BaseActivity<ActivityMyvideoeditBinding, MyVideoEditPresenter> implements OnItemChildClickListener {
    private MyVideoEditActivity mContext = null;
    private SelectedFileAdapter mImageAdapter;
    private ProgressDialog mProgressDialogUpload;
    private String pageType = "";
    private VideoLectureBean.PageBean.RecordsBean myVideoBean;
    /**
     * Id of the loaded record, copied into the submitted record only when pageType is "edit".
     */
    private String oldId = "";
    /**
     * Remote detail-image URLs kept from the loaded record. Deleting a remote image removes it
     * here, and what remains is appended after the newly uploaded URLs at submit.
     */
    private ArrayList<String> oldImageFilePathHttp = new ArrayList<>();

    /**
     * faceImage holds the uploaded cover URL, not a local path. A new pick sets it only once that
     * upload succeeds.
     */
    String faceImage = "";//封面
    /**
     * Picking a video sets videoLocal and clears showVideo. A successful upload moves the returned
     * URL into showVideo and clears videoLocal, so at most one of the two is meant to drive the
     * submit.
     */
    String videoLocal = "";//本地视频
    String showVideo = "";//展示视频
    String detailImg = "";//详情介绍图

    /**
     * Does nothing when either argument is null. The record travels as a Serializable extra that
     * setData reads back.
     */
    public static void start(Activity activity, String pageType, VideoLectureBean.PageBean.RecordsBean videoLectureBean) {
        if (activity != null && videoLectureBean != null) {
            Intent intent = new Intent(activity, MyVideoEditActivity.class);
            intent.putExtra("videoBean", videoLectureBean);
            intent.putExtra("pageType", pageType);
            activity.startActivity(intent);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        mContext = this;
        // initRv must run before setData, because setData adds entries to mImagePath and hands the
        // list to the adapter created there.
        initRv();
        setData();
        // The picked cover is shown at once and uploaded in the background. Until that upload
        // succeeds, faceImage keeps its old value, so a quick confirm on a new record is rejected
        // for a missing cover.
        mRootView.imgCover.setOnClickListener(v -> FileMe.chooseImage(mContext,path -> {
            ImageLoadUtil.loadUrlRoundImage(mRootView.imgCover, path, 3);
            RetrofitUtil.getInstance().uploadFile(new File(path), new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void progress(int i, double v, double v1) {
                }

                @Override
                public void success(ArrayList<String> arrayList) {
                    faceImage = arrayList.get(0);
                }

                @Override
                public void failed(String s) {
                }
            });
        }));
        // Picking a video only records its local path, and the upload waits for confirm. Clearing
        // showVideo makes the confirm step upload the new file instead of reusing the old URL.
        mRootView.imgVideo.setOnClickListener(v -> FileMe.chooseVideo(mContext,path -> {
            ImageLoadUtil.loadUrlRoundImage(mRootView.imgVideo, path, 3);
            videoLocal = path;
            showVideo = "";
        }));
        // Clears only the remote video URL and resets the preview to the placeholder colour. A
        // local pick held in videoLocal is left as it is.
        mRootView.aizVideoDeleteIv.setOnClickListener(v -> {
            if (!"".equals(showVideo)) {
                showVideo = "";//展示视频
                ImageLoadUtil.loadLocalImage(mRootView.imgVideo,getResources().getColor(R.color.hui_f2));
            }
        });
        mRootView.sureTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(faceImage)) {
                ToastUtil.ShowShortToast("请上传封面图");
                return;
            }
            if (TextUtils.isEmpty(mRootView.edtTitle.getText().toString())) {
                ToastUtil.ShowShortToast("请输入标题");
                return;
            }
            if (TextUtils.isEmpty(mRootView.edtCxt.getText().toString())) {
                ToastUtil.ShowShortToast("请输入视频描述");
                return;
            }

            if (TextUtils.isEmpty(showVideo) && TextUtils.isEmpty(videoLocal)) {
                ToastUtil.ShowShortToast("请上传视频");
                return;
            }
            if (TextUtils.isEmpty(videoLocal) && TextUtils.isEmpty(showVideo)) {
                ToastUtil.ShowShortToast("请上传详情介绍图");
                return;
            }


            // Uploads only when a local video is pending and there is no remote URL. Otherwise the
            // existing showVideo is reused and the chain goes straight to the images.
            if (!TextUtils.isEmpty(videoLocal) && TextUtils.isEmpty(showVideo)) {//本地视频
                initProgressDialog();
                if (mProgressDialogUpload != null && !mProgressDialogUpload.isShowing()) {
                    mProgressDialogUpload.show();
                }
                RetrofitUtil.getInstance().uploadFile(new File(videoLocal), new RetrofitUtil.UpLoadFileListener() {
                    @Override
                    public void progress(int i, double v, double v1) {
                        runOnUiThread(() -> updateUpload(i, v, "视频"));
                    }

                    @Override
                    public void success(ArrayList<String> arrayList) {
                        // Moving the URL into showVideo and clearing videoLocal means a confirm
                        // pressed again after a later image failure skips the video upload.
                        showVideo = arrayList.get(0);
                        videoLocal = "";
                        LogUtils.d("------本地获取---videoLocal: " + videoLocal);
                        toPicData();
                    }

                    // On failure the chain stops and nothing is submitted.
                    @Override
                    public void failed(String s) {
                        LogUtils.error("上传视频失败", s);
                        uploadFailed("上传视频失败");
                    }
                });
            } else {
                toPicData();
            }

        });
    }

    /**
     * Horizontal bar on a 0–100 scale that neither back nor an outside touch can dismiss, so the
     * screen stays put while the chain runs.
     */
    private void initProgressDialog() {
        mProgressDialogUpload = new ProgressDialog(this);
        mProgressDialogUpload.setMessage("上传中文件中");
        mProgressDialogUpload.setCancelable(false);
        mProgressDialogUpload.setMax(100);
        mProgressDialogUpload.setCanceledOnTouchOutside(false);
        mProgressDialogUpload.setIndeterminate(false);
        mProgressDialogUpload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    /** An upload that fails stops the chain: the progress dialog closes and the user is told. */
    private void uploadFailed(String message) {
        runOnUiThread(() -> {
            if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
                mProgressDialogUpload.dismiss();
            }
            ToastUtil.ShowShortToast(message);
        });
    }

    /**
     * Only updates a dialog that is showing. For example, i = 0 and v = 0.42 shows the first item
     * at progress 42.
     */
    final void updateUpload(int i, double v, String type) {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.setMessage("正在上传第" + (i + 1) + "个" + type);
            mProgressDialogUpload.setProgress((int) (v * 100));
        }
    }

    /**
     * Uploads only entries whose real path is non-empty and does not start with "http", that is
     * local picks. The "add" entry has no LocalMedia and is skipped, and remote images are kept
     * through oldImageFilePathHttp instead.
     */
    final void toPicData() {
        StringBuilder mHttpImages = new StringBuilder();
        List<MediaBean> data = mImageAdapter.getData();
        ArrayList<File> upPicFiles = new ArrayList<>();
        for (MediaBean bean : data) {
            if (bean != null && bean.mLocalMedia != null) {
                if (!TextUtils.isEmpty(bean.mLocalMedia.getRealPath()) && !bean.mLocalMedia.getRealPath().startsWith("http")) {
                    upPicFiles.add(new File(bean.mLocalMedia.getRealPath()));
                }
            }
        }

        if (upPicFiles.size() > 0) {
            if (mProgressDialogUpload != null && !mProgressDialogUpload.isShowing()) {
                mProgressDialogUpload.show();
            }

            RetrofitUtil.getInstance().uploadFiles(upPicFiles, new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void progress(int i, double v, double v1) {
                    runOnUiThread(() -> updateUpload(i, v, "图片"));
                }

                @Override
                public void success(ArrayList<String> arrayList) {
                    // Joins the returned URLs with commas, so ["a","b"] becomes "a,b".
                    if (arrayList != null) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            mHttpImages.append(arrayList.get(i));
                            if (i < arrayList.size() - 1) {
                                mHttpImages.append(",");
                            }
                        }
                    }
                    toHttpSubmitData(mHttpImages);
                }

                @Override
                public void failed(String s) {
                    LogUtils.error("上传图片失败", s);
                    uploadFailed("上传图片失败");
                }
            });
        } else {
            // With no local images, the builder stays empty and the detail list is made only from
            // the kept remote URLs.
            toHttpSubmitData(mHttpImages);
        }
    }


    /**
     * Ends the upload chain by closing the dialog, then appends the kept remote URLs. A comma goes
     * in first only if new URLs exist: new "a,b" plus kept ["c","d"] gives "a,b,c,d", while no new
     * URLs gives "c,d".
     */
    private void toHttpSubmitData(StringBuilder mHttpImages) {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.dismiss();
        }
        if (oldImageFilePathHttp.size() > 0) {
            for (int i = 0; i < oldImageFilePathHttp.size(); i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(mHttpImages)) {
                        mHttpImages.append(",");
                    }
                }
                mHttpImages.append(oldImageFilePathHttp.get(i));
                if (i < oldImageFilePathHttp.size() - 1) {
                    mHttpImages.append(",");
                }
            }
        }


        // A new record is built rather than changing the loaded one, so only these fields, plus id
        // in edit mode, are sent.
        myVideoBean = new VideoLectureBean.PageBean.RecordsBean();
        myVideoBean.userId = UserInfo.Companion.getUser().getUserId();
        myVideoBean.title = mRootView.edtTitle.getText().toString().trim();
        myVideoBean.content = mRootView.edtCxt.getText().toString().trim();
        myVideoBean.coverPic = faceImage;
        myVideoBean.video = showVideo;
        LogUtils.d("------submit---showVideo: " + showVideo);
        myVideoBean.detailImg = mHttpImages.toString();
        if (TextUtils.equals(pageType, "edit")) {
            myVideoBean.id = oldId;
        }

        LogUtils.d("---------视频保存: " + GsonUtil.objectToJson(myVideoBean));
        mPresenter.updateVideoInfo(myVideoBean);
    }

    /**
     * Reads pageType and the record from the intent. When a record is present, it seeds the form,
     * the shared URL fields and the image list.
     */
    private void setData() {
        if (getIntent().hasExtra("pageType")) {
            pageType = getIntent().getStringExtra("pageType");
        }
        if (getIntent().hasExtra("videoBean")) {
            try {
                myVideoBean = (VideoLectureBean.PageBean.RecordsBean) getIntent().getSerializableExtra("videoBean");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (myVideoBean != null) {
                mRootView.edtTitle.setText(myVideoBean.title);
                mRootView.edtCxt.setText(myVideoBean.content);
                faceImage = myVideoBean.coverPic;
                showVideo = myVideoBean.video;
                detailImg = myVideoBean.detailImg;
                oldId = myVideoBean.id;

                ImageLoadUtil.loadUrlRoundImage(mRootView.imgCover, faceImage, 3);
                ImageLoadUtil.loadUrlRoundImage(mRootView.imgVideo, showVideo, 3);
                LogUtils.d("------begin---showVideo: " + showVideo);
                // Every non-empty URL in the loaded detailImg string becomes an image entry with
                // type 11, added after the "add" entry that initRv placed first.
                oldImageFilePathHttp = ExtKt.splitBy(myVideoBean.detailImg, ",");
                for (String path : oldImageFilePathHttp) {
                    if (!TextUtils.isEmpty(path)) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(path);
                        MediaBean mediaBean = new MediaBean(localMedia, 11);
                        mImagePath.add(mediaBean);
                    }
                }
                mImageAdapter.setNewInstance(mImagePath);
            }
        }
    }


    @Override
    public boolean showHeader() {
        mHeaderTitle.setText("服务编辑");
        mHeaderTitle.setTextColor(getResources().getColor(R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Buffer rebuilt on each preview tap from the image entries in adapter order.
     */
    private List<LocalMedia> selectListiv = new ArrayList<>();
    List<MediaBean> mImagePath = new ArrayList<>();

    /**
     * The "add picture" entry is inserted first, so it stays at position 0 and image entries
     * follow it.
     */
    private void initRv() {
        mImageAdapter = new SelectedFileAdapter(mImagePath);
        mRootView.recyclerViewImage.setAdapter(mImageAdapter);
        // item type 2 is the "add picture" entry
        mImagePath.add(new MediaBean(null, 2));
        mImageAdapter.notifyDataSetChanged();
        mImageAdapter.setOnItemChildClickListener(this);
    }

    private void selectPic() {
        // Picked images are appended after the existing entries with type 11. They stay local
        // until toPicData uploads them.
        PicSelectorUtils.selectPic(this, false, localMedias -> {
            for (LocalMedia localMedia : localMedias) {
                mImageAdapter.getData().add(new MediaBean(localMedia, 11));
            }
            mImageAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        boolean isDel = view.getId() == R.id.imgDelete;
        boolean isPre = view.getId() == R.id.image;
        // A tap on the "add" entry opens the picker whatever view was hit. Other entries react
        // only to the image view (preview) or the delete icon.
        if (mImageAdapter.getData().get(position).mItemType == 2) {
            selectPic();
        } else {
            if (isPre) {
                selectListiv.clear();
                for (MediaBean mediaBean : mImageAdapter.getData()) {
                    if (mediaBean.mItemType == 11) {
                        // Fills an empty path from the real path before preview, which covers
                        // entries built from remote URLs in setData that set only the real path.
                        if (TextUtils.isEmpty(mediaBean.getPath())) {
                            mediaBean.setPath(mediaBean.getRealPath());
                        }
                        selectListiv.add(mediaBean.mLocalMedia);
                    }
                }
                // Subtracts one because the "add" entry at position 0 is not in selectListiv.
                AppUtils.previewImages(this, position - 1, selectListiv);
            }
            if (isDel) {
                // A remote image is also removed from oldImageFilePathHttp so that the submit no
                // longer sends it. A local image only needs removing from the adapter data.
                if (mImageAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                    int index = -1;
                    for (int i = 0; i < oldImageFilePathHttp.size(); i++) {
                        if (TextUtils.equals(oldImageFilePathHttp.get(i), mImageAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                            index = i;
                            break;
                        }
                    }
                    if (index > -1) {
                        oldImageFilePathHttp.remove(index);
                    }
                }
                mImageAdapter.getData().remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Posts the submitted record, not the one the server returned, on the EventBus, then closes
     * the screen.
     */
    public void updateSuccess(VideoLectureBean.PageBean.RecordsBean videoLectureBeans) {
        EventBus.getDefault().post(myVideoBean);
        showToast("修改成功");
        finish();
    }

    /**
     * Shows a toast only. The screen and form stay as they are, so confirm can be pressed again.
     */
    public void updateFailed(String code, String message) {
        showToast("修改失败");
    }

}
