/*
 * Collects a legal-service request form, uploads its attachments and hands the finished request to
 * the presenter. Pickers fill budget, work-years and two case-type ids, and the views hold dates,
 * addresses and free text. Five SelectedFileAdapter lists hold images, videos, files, free-proof
 * images and recordings, and every list except audio keeps an add placeholder as its last item.
 * Commit checks the fields, then uploads each media group in turn, joining the returned URLs into
 * shared StringBuilders. submit1 copies those strings and the form values into a DaGuansiBody for
 * mPresenter.commit. The GuanSiType id passed by startActivity decides whether the free-aid
 * section and its checks apply.
 */
package com.obvoro.cl.lawyer.ui.daguansi;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.bean.CaseBean;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.MediaBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.databinding.ActivityDaguansiBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.fileselectorlib.utils.LogUtils;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.AudioMediaManager;
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil;
import com.obvoro.cl.lawyer.utils.DateUtil;
import com.obvoro.cl.lawyer.utils.GsonUtil;
import com.obvoro.cl.lawyer.utils.LoadingUtil;
import com.obvoro.cl.lawyer.utils.MyColorUtils;
import com.obvoro.cl.lawyer.utils.PicSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 打官司
 */
public class DaGuanSiActivity extends BaseActivity<ActivityDaguansiBinding, DaGuansiPresenter>
        implements View.OnClickListener, OnItemChildClickListener, AudioMediaManager.MediaManagerLyListener {
    /**
     * mTitle becomes the header text in showHeader. mId is the GuanSiType id from the intent, or
     * -1 when the extra is missing, which matches no type and gives the paid layout.
     */
    private String mTitle;
    private int mId;
    /**
     * 接口返回的图片
     */
    private StringBuilder mHttpImages = new StringBuilder();
    /**
     * Each builder ends up holding the comma-joined URLs returned for one media group. The upload
     * chain fills them and submit1 reads them; a group with nothing to send leaves its builder
     * empty.
     */
    private StringBuilder mHttpVideos = new StringBuilder();
    private StringBuilder mHttpAudios = new StringBuilder();
    private StringBuilder mHttpFiles = new StringBuilder();
    private StringBuilder mHttpFreeFiles = new StringBuilder();

    /**
     * "0" means no budget chosen. Commit rejects "0" for every type except free aid (TYPE2), and
     * getData forces "0" for that type.
     */
    private String mSelectYuSuanId = "0";
    /**
     * Picker results are stored as string ids. mSelectAnJianType2Id stays null until the label51
     * picker is used, and commit requires it. The work-years and business ids are not checked, so
     * they are sent as "" when never chosen.
     */
    private String mSelectWorkYearsId = "";
    private String mSelectAnJianTypeId = "";
    private String mSelectAnJianType2Id;
    /**
     * msg becomes the screen title and id travels as the "id" extra. In the shown code only TYPE2
     * (free legal aid) changes behaviour: it shows the free-reason section, locks the budget, adds
     * two commit checks and picks the success message.
     */
    public enum GuanSiType {
        TYPE1("我要打官司", 0),
        TYPE2("免费法律援助", 1),
        TYPE3("企业顾问", 2),
        TYPE4("合同审查", 3),
        TYPE5("代理诉讼", 4),
        TYPE6("发律师函", 5),
        TYPE7("律师协作", 6),
        ;
        public String msg;
        public int id;

        GuanSiType(String msg, int id) {
            this.msg = msg;
            this.id = id;
        }
    }

    /**
     * A null activity is ignored. type must be non-null because its msg and id are read directly.
     */
    public static void startActivity(Activity context, GuanSiType type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DaGuanSiActivity.class);
        intent.putExtra("title", type.msg);
        intent.putExtra("id", type.id);
        context.startActivity(intent);
    }

    /**
     * Wires every click handler and builds the audio manager and the five lists. The free section
     * is made visible here, and getData sets its visibility again from mId.
     */
    @Override
    public void setListener() {
        mRootView.years.setOnClickListener(this);
        mRootView.record.setOnClickListener(this);
        mRootView.commit.setOnClickListener(this);
        mRootView.freeViewGroup.setVisibility(View.VISIBLE);
        // mAudioMediaManager must exist before the record, commit and audio-list handlers run,
        // because they use it without a null check.
        initMediaManagerLy();
        initRecycleView();

        // The chosen region is joined with no separator, e.g. province "A", city "B", district "C"
        // gives "ABC". location is later sent as lawyerArea.
        mRootView.label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.showChooseAddressPickView(DaGuanSiActivity.this, new ChooseAddressPickViewUtil.ChooseAddressListener() {
                    @Override
                    public void onSelect(String province, String city, String district) {
                        mRootView.location.setText(province + city + district);
                    }
                });
            }
        });
        // The picked Date is formatted by DateUtil.getYearDate into startTime. Commit only checks
        // that the start and end texts are non-empty; their order is never compared.
        mRootView.label6.setOnClickListener(view -> DialogUIUtils.showTimePicker(this, new BaseListener<Date>() {
            @Override
            public void onSuccess(Date data) {
                String yearDate = DateUtil.getYearDate(data.getTime());
                mRootView.startTime.setText(yearDate);
            }

            @Override
            public void onFailed() {
            }
        }));
        mRootView.label7.setOnClickListener(view -> DialogUIUtils.showTimePicker(this, new BaseListener<Date>() {
            @Override
            public void onSuccess(Date data) {
                String yearDate = DateUtil.getYearDate(data.getTime());
                mRootView.endTime.setText(yearDate);
            }

            @Override
            public void onFailed() {
            }
        }));
        // This second address picker fills address, which commit requires and submit1 sends as
        // occurSite.
        mRootView.label8.setOnClickListener(view -> DialogUIUtils.showChooseAddressPickView(this, new ChooseAddressPickViewUtil.ChooseAddressListener() {
            @Override
            public void onSelect(String province, String city, String district) {
                mRootView.address.setText(province + city + district);
            }
        }));
        // Each label asks the presenter for an option list. The matching get...Success method
        // below turns such a list into a picker and stores the chosen id.
        mRootView.label3.setOnClickListener(view -> mPresenter.getWorkYears());
        mRootView.label4.setOnClickListener(view -> mPresenter.getAnJianType());
        mRootView.label51.setOnClickListener(view -> mPresenter.getAnJianType1());
        mRootView.label5.setOnClickListener(view -> mPresenter.getYuSuanScope());
    }

    /**
     * Builds display strings in the same order as body.data, because the picker callback reads
     * body.data at the chosen position to fetch the id. An empty or null body leaves the picker
     * list empty.
     */
    public void getYuSuanScopeSuccess(YuSuanScopeBean body) {
        ArrayList<String> mWorkYearList = new ArrayList<>();
        if (body != null && body.data != null && !body.data.isEmpty()) {
            for (YuSuanScopeBean.DataBean bean : body.data) {
                mWorkYearList.add(bean.scope);
            }
        }
        DialogUIUtils.showOneItemPickerView(mWorkYearList, this, (pos, item) -> {
            mSelectYuSuanId = body.data.get(pos).id + "";
            mRootView.budgetScope.setText(item);
        });
    }

    /**
     * Each option reads "min年 - max年", e.g. minyear 3 and maxyear 5 give "3年 - 5年". The chosen id
     * goes to mSelectWorkYearsId and becomes workYears.
     */
    public void getWorkYearsSuccess(WorkYearsBean body) {
        ArrayList<String> mWorkYearList = new ArrayList<>();
        if (body != null && body.data != null && !body.data.isEmpty()) {
            for (WorkYearsBean.DataBean bean : body.data) {
                mWorkYearList.add(bean.minyear + "年 - " + bean.maxyear + "年");
            }
        }
        DialogUIUtils.showOneItemPickerView(mWorkYearList, this, (pos, item) -> {
            mSelectWorkYearsId = body.data.get(pos).id + "";
            mRootView.years.setText(item);
        });
    }

    /**
     * Fills business and mSelectAnJianTypeId, which submit1 sends as adeptBusiness. It is not
     * required at commit.
     */
    public void getAnJianTypeSuccess(ListBean body) {
        ArrayList<String> mWorkYearList = new ArrayList<>();
        if (body != null && body.getData() != null && !body.getData().isEmpty()) {
            for (CaseBean bean : body.getData()) {
                mWorkYearList.add(bean.getName());
            }
        }
        DialogUIUtils.showOneItemPickerView(mWorkYearList, this, (pos, item) -> {
            mSelectAnJianTypeId = body.getData().get(pos).getId() + "";
            mRootView.business.setText(item);
        });
    }
    /**
     * Fills anJianType1 and mSelectAnJianType2Id, which submit1 sends as type. This is the
     * case-type selection that commit requires.
     */
    public void getAnJian1TypeSuccess(ListBean body) {
        ArrayList<String> mWorkYearList = new ArrayList<>();
        if (body != null && body.getData() != null && !body.getData().isEmpty()) {
            for (CaseBean bean : body.getData()) {
                mWorkYearList.add(bean.getName());
            }
        }
        DialogUIUtils.showOneItemPickerView(mWorkYearList, this, (pos, item) -> {
            mSelectAnJianType2Id = body.getData().get(pos).getId() + "";
            mRootView.anJianType1.setText(item);
        });
    }
    private AudioMediaManager mAudioMediaManager;

    /**
     * Registers this activity as the listener, so finished recordings and play start/stop events
     * come back to onRecordFinish, onAudioStartPlay and onAudioStopPlay.
     */
    private void initMediaManagerLy() {
        mAudioMediaManager = new AudioMediaManager();
        mAudioMediaManager.setMediaManagerLyListener(this);
        mAudioMediaManager.initRecord();
    }

    /**
     * Four lists start with one placeholder MediaBean that has null media and its list's viewType
     * (2, 3, 5, 6). It stays last and acts as the add button. The audio list has no placeholder,
     * because it is filled only by recordings.
     */
    private void initRecycleView() {

        List<MediaBean> listImage = new ArrayList<>();
        List<MediaBean> listVideo = new ArrayList<>();
        List<MediaBean> listFile = new ArrayList<>();
        List<MediaBean> listReasonsFile = new ArrayList<>();
        List<MediaBean> listAudio = new ArrayList<>();
        mImageAdapter = new SelectedFileAdapter(listImage);
        mVideoAdapter = new SelectedFileAdapter(listVideo);
        mFileAdapter = new SelectedFileAdapter(listFile);
        mReasonsFileAdapter = new SelectedFileAdapter(listReasonsFile);
        mAudioAdapter = new SelectedFileAdapter(listAudio);
        mRootView.recyclerViewImage.setAdapter(mImageAdapter);
        mRootView.recyclerViewVideo.setAdapter(mVideoAdapter);
        mRootView.recyclerViewFile.setAdapter(mFileAdapter);
        mRootView.recyclerViewAudio.setAdapter(mAudioAdapter);
        mRootView.recyclerViewReasons.setAdapter(mReasonsFileAdapter);
        listImage.add(new MediaBean(null, 2));
        listVideo.add(new MediaBean(null, 3));
        listFile.add(new MediaBean(null, 5));
        listReasonsFile.add(new MediaBean(null, 6));
        mFileAdapter.notifyDataSetChanged();
        mVideoAdapter.notifyDataSetChanged();
        mImageAdapter.notifyDataSetChanged();
        mReasonsFileAdapter.notifyDataSetChanged();
        mImageAdapter.setOnItemChildClickListener(this);
        mVideoAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnItemChildClickListener(this);
        mAudioAdapter.setOnItemChildClickListener(this);
        mReasonsFileAdapter.setOnItemChildClickListener(this);
    }

    /**
     * @param viewType 列表类型：2 图片，3 视频，5 文件，6 免费凭证
     * @param data     要添加的Item，插在末尾的添加按钮之前
     */
    public void addImageVideoFileItem(MediaBean data, int viewType) {
        // Inserting at size()-1 keeps the placeholder last. For example, [placeholder] has size 1,
        // so the new item goes to index 0, giving [item, placeholder]. Any other viewType is
        // ignored. The list must still hold its placeholder, otherwise the index becomes -1.
        switch (viewType) {
            case 2:
                mImageAdapter.getData().add(mImageAdapter.getData().size() - 1, data);
                mImageAdapter.notifyDataSetChanged();
                break;
            case 3:
                mVideoAdapter.getData().add(mVideoAdapter.getData().size() - 1, data);
                mVideoAdapter.notifyDataSetChanged();
                break;
            case 5:
                mFileAdapter.getData().add(mFileAdapter.getData().size() - 1, data);
                mFileAdapter.notifyDataSetChanged();
                break;
            case 6:
                mReasonsFileAdapter.getData().add(mReasonsFileAdapter.getData().size() - 1, data);
                mReasonsFileAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void getIntentData() {
        // -1 as the default keeps mId outside every GuanSiType id when the extra is absent.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mId = getIntent().getIntExtra("id", -1);
        }
    }

    @Override
    public void getData() {
        // Free aid hides the budget choice behind a fixed "0", which is why commit skips the
        // budget check for this type.
        if (mId == GuanSiType.TYPE2.id) {
            mRootView.freeViewGroup.setVisibility(View.VISIBLE);
            mRootView.label5.setClickable(false);
            mRootView.label5.setEnabled(false);
            mRootView.budgetScope.setEnabled(false);
            mSelectYuSuanId = "0";
            mRootView.budgetScope.setText("0");
        } else {
            mRootView.freeViewGroup.setVisibility(View.GONE);
            mRootView.label5.setClickable(true);
            mRootView.label5.setEnabled(true);
        }
    }

    @Override
    public boolean showHeader() {
        // The title comes from the intent extra read in getIntentData, so it is null when the
        // activity is started without startActivity.
        mHeaderTitle.setText(mTitle);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicking any non-EditText view clears focus from EditTexts. Only direct children of
        // parentLayout are visited; nested EditTexts keep focus.
        if (!(v instanceof EditText)) {
            for (int i = 0; i < mRootView.parentLayout.getChildCount(); i++) {
                View childAt = mRootView.parentLayout.getChildAt(i);
                if (childAt instanceof EditText) {
                    childAt.clearFocus();
                }
            }
        }
        if (v == mRootView.years) {
            // The years view only shows a toast; the work-years picker is opened through label3.
            showToast("从业年数");
        } else if (v == mRootView.record) {
            recordClick();
        } else if (v == mRootView.commit) {
            // Commit is refused while recording so that an unfinished recording is not left out of
            // the audio list. Any playback is stopped first.
            if (mAudioMediaManager.isRecording) {
                showToast("当前正在录音中，请先结束后再提交");
                return;
            }
            mAudioMediaManager.stopAudioPlay();
            // A fresh dialog is built on every commit but shown only after all checks pass, so a
            // failed check leaves nothing on screen.
            initProgressDialog();
            // Checks run in this order and the first failure shows its toast and returns. The
            // order is: budget (non-free only), case type, start time, end time, address, person
            // name, process, result, then for free aid the reason and proof files.
            if (mId != GuanSiType.TYPE2.id && TextUtils.equals(mSelectYuSuanId, "0")) {
                showToast("请选择预算范围");
                return;
            }
            if (TextUtils.isEmpty(mSelectAnJianType2Id)) {
                showToast("请选择案件类型");
                return;
            }
            if (TextUtils.isEmpty(mRootView.startTime.getText().toString())) {
                showToast("请选择案件发生时间");
                return;
            }
            if (TextUtils.isEmpty(mRootView.endTime.getText().toString())) {
                showToast("请选择案件结束时间");
                return;
            }
            if (TextUtils.isEmpty(mRootView.address.getText().toString())) {
                showToast("请选择案件发生地点");
                return;
            }
            if (TextUtils.isEmpty(mRootView.majorRoleName.getText().toString())) {
                showToast("请填写主要人物姓名");
                return;
            }
            if (TextUtils.isEmpty(mRootView.process.getText().toString())) {
                showToast("请填写案件过程");
                return;
            }
            if (TextUtils.isEmpty(mRootView.result.getText().toString())) {
                showToast("请填写诉求（期望结果）");
                return;
            }
            if (mId == GuanSiType.TYPE2.id) {
                if (TextUtils.isEmpty(mRootView.reasons.getText().toString())) {
                    showToast("请填写免费理由");
                    return;
                }
                // Size below 2 means only the placeholder is present, so at least one free-proof
                // image is required.
                if (mReasonsFileAdapter.getData().size() < 2) {
                    showToast("请上传免费凭证");
                    return;
                }

            }
            if (mProgressDialogUpload != null && !mProgressDialogUpload.isShowing()) {
                mProgressDialogUpload.show();
            }
            // Starts the upload chain, which ends in submit() or stops at the first failed step.
            upLoadImages();
        }
    }

    /**
     * The upload chain runs in this fixed order: images, videos, audio, other files, free-proof
     * files, then submit(). Each step starts the next from its own callback, so the steps never
     * run in parallel. A step with no real files moves straight on. A failed upload stops the
     * chain through uploadFailed().
     */
    private void upLoadImages() {
        // All five builders are cleared here, not only mHttpImages, so a commit retried after a
        // failed step does not append to URLs from the earlier attempt.
        for (StringBuilder urls : new StringBuilder[]{mHttpImages, mHttpVideos, mHttpAudios, mHttpFiles, mHttpFreeFiles}) urls.setLength(0);
        List<MediaBean> list = mImageAdapter.getData();
        // This list always holds at least the placeholder. That placeholder has null mLocalMedia
        // and is dropped by the filter below, so a list with no picks reaches the files.isEmpty()
        // branch.
        if (list == null || list.isEmpty()) {
            uploadVideo();
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (MediaBean mediaBean : list) {
            // Only entries with a non-empty real path are uploaded. Placeholders and null beans
            // are skipped.
            if (mediaBean != null && mediaBean.mLocalMedia != null && !TextUtils.isEmpty(mediaBean.mLocalMedia.getRealPath())) {
                files.add(new File(mediaBean.mLocalMedia.getRealPath()));
            }
        }
        if (files.isEmpty()) {
            uploadVideo();
            return;
        }
        RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> urls) {
                // Returned URLs are joined with commas into mHttpImages, so ["a", "b"] becomes
                // "a,b". The builder is emptied when each commit's upload chain starts.
                if (urls != null) {
                    for (int i = 0; i < urls.size(); i++) {
                        mHttpImages.append(urls.get(i));
                        if (i < urls.size() - 1) {
                            mHttpImages.append(",");
                        }
                    }
                }
                LogUtils.error("上传图片成功", GsonUtil.objectToJson(urls));
                uploadVideo();
            }

            @Override
            public void failed(String msg) {
                LogUtils.error("上传图片失败", msg);
                uploadFailed("上传图片失败");
            }

            @Override
            public void progress(int index, double progress, double total) {
                // Progress is posted to the UI thread because it changes the dialog.
                runOnUiThread(() -> {
                    updateUpload(index, progress, "图片");
                });
            }
        });

    }

    /**
     * progress is scaled by 100 to match setMax(100), e.g. 0.42 becomes 42. index is zero-based,
     * so the message shows index + 1. Nothing happens unless the dialog is showing.
     */
    private void updateUpload(int index, double progress, String type) {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.setMessage("正在上传第片" + (index + 1) + "个" + type);
            mProgressDialogUpload.setProgress((int) (progress * 100));
        }

    }

    private ProgressDialog mProgressDialogUpload;

    /**
     * Horizontal, non-cancelable dialog with a 0 to 100 range. The user cannot dismiss it, so only
     * uploadFailed or submit closes it.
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
        // The dialog is dismissed before the toast, so the form is usable again and a new commit
        // restarts the whole chain.
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.dismiss();
        }
        showToast(message);
    }

    /**
     * This is the second link in the upload chain. Success goes on to uploadAudio().
     */
    private void uploadVideo() {
        // Same pattern as the image step: skip when there are no real paths, otherwise upload and
        // append the URLs.
        List<MediaBean> list = mVideoAdapter.getData();
        if (list == null || list.isEmpty()) {
            uploadAudio();
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (MediaBean mediaBean : list) {
            if (mediaBean != null && mediaBean.mLocalMedia != null && !TextUtils.isEmpty(mediaBean.mLocalMedia.getRealPath())) {
                files.add(new File(mediaBean.mLocalMedia.getRealPath()));
            }
        }
        if (files.isEmpty()) {
            uploadAudio();
            return;

        }
        RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> urls) {
                if (urls != null) {
                    for (int i = 0; i < urls.size(); i++) {
                        mHttpVideos.append(urls.get(i));
                        if (i < urls.size() - 1) {
                            mHttpVideos.append(",");
                        }
                    }
                }
                LogUtils.error("上传视频成功", GsonUtil.objectToJson(urls));
                uploadAudio();
            }

            @Override
            public void failed(String msg) {
                LogUtils.error("上传视频失败", msg);
                uploadFailed("上传视频失败");
            }

            @Override
            public void progress(int index, double progress, double total) {
                runOnUiThread(() -> {
                    updateUpload(index, progress, "视频");
                });
            }
        });

    }

    /**
     * Third link. The audio list holds only recordings and has no placeholder, so it is empty when
     * nothing was recorded.
     */
    private void uploadAudio() {
        List<MediaBean> list = mAudioAdapter.getData();
        if (list == null || list.isEmpty()) {
            uploadOtherFiles();
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (MediaBean mediaBean : list) {
            if (mediaBean != null && mediaBean.mLocalMedia != null && !TextUtils.isEmpty(mediaBean.mLocalMedia.getRealPath())) {
                files.add(new File(mediaBean.mLocalMedia.getRealPath()));
            }
        }
        if (files.isEmpty()) {
            uploadOtherFiles();
            return;

        }
        RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> urls) {
                if (urls != null) {
                    for (int i = 0; i < urls.size(); i++) {
                        mHttpAudios.append(urls.get(i));
                        if (i < urls.size() - 1) {
                            mHttpAudios.append(",");
                        }
                    }
                }
                LogUtils.error("上传录音成功", GsonUtil.objectToJson(urls));
                uploadOtherFiles();
            }

            @Override
            public void failed(String msg) {
                LogUtils.error("上传录音失败", msg);
                uploadFailed("上传录音失败");
            }

            @Override
            public void progress(int index, double progress, double total) {
                runOnUiThread(() -> {
                    updateUpload(index, progress, "录音");
                });
            }
        });

    }

    /**
     * Fourth link. It uploads files picked through selectFile, whose results arrive in
     * onActivityResult with request code 1.
     */
    private void uploadOtherFiles() {
        List<MediaBean> list = mFileAdapter.getData();
        if (list == null || list.isEmpty()) {
            uploadFreeReasonrFiles();
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (MediaBean mediaBean : list) {
            if (mediaBean != null && mediaBean.mLocalMedia != null && !TextUtils.isEmpty(mediaBean.mLocalMedia.getRealPath())) {
                files.add(new File(mediaBean.mLocalMedia.getRealPath()));
            }
        }
        if (files.isEmpty()) {
            uploadFreeReasonrFiles();
            return;

        }
        RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> urls) {
                if (urls != null) {
                    for (int i = 0; i < urls.size(); i++) {
                        mHttpFiles.append(urls.get(i));
                        if (i < urls.size() - 1) {
                            mHttpFiles.append(",");
                        }
                    }
                }
                LogUtils.error("上传其他文件成功", GsonUtil.objectToJson(urls));
                uploadFreeReasonrFiles();
            }

            @Override
            public void failed(String msg) {
                LogUtils.error("上传其他文件失败", msg);
                uploadFailed("上传其他文件失败");
            }

            @Override
            public void progress(int index, double progress, double total) {
                runOnUiThread(() -> {
                    updateUpload(index, progress, "文件");
                });
            }
        });

    }

    /**
     * This is the last upload link. It ends in submit() when the upload succeeds or has nothing
     * to send.
     */
    private void uploadFreeReasonrFiles() {
        // This list holds the free-proof images, which are required only for TYPE2. For other
        // types it holds just its placeholder, and the step moves straight to submit().
        List<MediaBean> list = mReasonsFileAdapter.getData();
        if (list == null || list.isEmpty()) {
            submit();
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (MediaBean mediaBean : list) {
            if (mediaBean != null && mediaBean.mLocalMedia != null && !TextUtils.isEmpty(mediaBean.mLocalMedia.getRealPath())) {
                files.add(new File(mediaBean.mLocalMedia.getRealPath()));
            }
        }
        if (files.isEmpty()) {
            submit();
            return;

        }
        RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> urls) {
                if (urls != null) {
                    for (int i = 0; i < urls.size(); i++) {
                        mHttpFreeFiles.append(urls.get(i));
                        if (i < urls.size() - 1) {
                            mHttpFreeFiles.append(",");
                        }
                    }
                }
                LogUtils.error("上传免费证明文件成功", GsonUtil.objectToJson(urls));
                submit();
            }

            @Override
            public void failed(String msg) {
                LogUtils.error("上传免费证明文件失败", msg);
                uploadFailed("上传免费证明文件失败");
            }

            @Override
            public void progress(int index, double progress, double total) {
                runOnUiThread(() -> {
                    updateUpload(index, progress, "证明");
                });
            }
        });

    }

    /**
     * Closes the upload dialog and shows a loading indicator while audio durations are read.
     * Durations use the local recording paths, not the uploaded URLs. The string returned by
     * getAudioTimes becomes body.audioTime before submit1 runs.
     */
    private void submit() {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.dismiss();
        }

        LoadingUtil.getInstance().showLoading();
        DaGuansiBody body = new DaGuansiBody();
        List<MediaBean> list = mAudioAdapter.getData();
        List<String> filesUrl = new ArrayList<>();
        for (MediaBean mediaBean : list) {
            if (mediaBean.mLocalMedia != null && !TextUtils.isEmpty(mediaBean.mLocalMedia.getRealPath())) {
                filesUrl.add(mediaBean.mLocalMedia.getRealPath());
            }
        }
        // With no recordings, audioTime is left unset and the body is sent at once.
        if (!filesUrl.isEmpty()) {
            mAudioMediaManager.getAudioTimes(filesUrl, new BaseListener.SimpleListener<String>(){
                @Override
                public void onSuccess(String s) {
                    body.audioTime = s;
                    submit1(body);
                }
            });
        } else {
            submit1(body);
        }
    }
    /**
     * Cancels the loading shown in submit, then fills the body from the current view texts and the
     * stored ids. The URL fields are the comma-joined strings from the upload chain, or "" for
     * groups that had nothing to upload.
     */
    private void submit1(DaGuansiBody body) {
        LoadingUtil.getInstance().cancelLoading();
        body.lawyerArea = mRootView.location.getText().toString();
        body.type = mSelectAnJianType2Id;
        body.freeReason = mRootView.reasons.getText().toString();
        body.userId = UserInfo.Companion.getUser().getUserId();
        body.workYears = mSelectWorkYearsId;
        body.adeptBusiness = mSelectAnJianTypeId;
        // anType is sent as "1" for every GuanSiType.
        body.anType = "1";
        body.scopePrice = mSelectYuSuanId;
        body.startTime = mRootView.startTime.getText().toString();
        body.endTime = mRootView.endTime.getText().toString();
        body.occurSite = mRootView.address.getText().toString();
        body.personName = mRootView.majorRoleName.getText().toString();
        body.caseCourse = mRootView.process.getText().toString();
        body.expectResult = mRootView.result.getText().toString();
        body.img = mHttpImages.toString();
        body.video = mHttpVideos.toString();
        body.audio = mHttpAudios.toString();
        body.file = mHttpFiles.toString();
        body.certificate = mHttpFreeFiles.toString();
        mPresenter.commit(body);
    }

    /**
     * Asks for storage and audio permissions on every tap. The record view's selected state is the
     * toggle: unselected starts a new recording after initRecord, selected stops it and restores
     * the idle text and tint. Finished recordings arrive in onRecordFinish.
     */
    private void recordClick() {
        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (data) {
                    if (!mRootView.record.isSelected()) {
                        mAudioMediaManager.initRecord();
                        mAudioMediaManager.startRecordAudio();
                        mRootView.record.setSelected(true);
                        mRootView.record.setText("结束录音");
                        MyColorUtils.setSrcTint(mRootView.recordIcon, R.color.red_DB1B3A);
                    } else {
                        mRootView.record.setText("开始录音");
                        MyColorUtils.setSrcTint(mRootView.recordIcon, R.color.color_main_color);
                        mAudioMediaManager.stopRecordAudio();
                        mRootView.record.setSelected(false);
                    }
                } else {
                    showToast("获取权限失败");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

    }

    /**
     * One handler serves all five lists. Delete and preview are told apart by the child view id
     * (imgDelete or image). In lists with a placeholder, a tap on the last position opens the
     * matching picker instead.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.hideSoftKeyboard(this);
        int id = view.getId();
        boolean isDeleteClick = id == R.id.imgDelete;
        boolean isPreviewClick = id == R.id.image;
        if (adapter == mImageAdapter) {
            if (mImageAdapter.getData().size() - 1 == position) {
                selectImage();
            } else {
                if (isDeleteClick) {
                    mImageAdapter.getData().remove(position);
                    mImageAdapter.notifyDataSetChanged();
                }
                if (isPreviewClick) {
                    // Images and videos open FilePreviewActivity with the picture-selector preview
                    // animation. Files open it by path, and proof images use
                    // AppUtils.previewImage.
                    FilePreviewActivity.startActivityPic(this, mImageAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        } else if (adapter == mVideoAdapter) {
            if (mVideoAdapter.getData().size() - 1 == position) {
                selectVideo();
            } else {
                if (isDeleteClick) {
                    mVideoAdapter.getData().remove(position);
                    mVideoAdapter.notifyDataSetChanged();
                }
                if (isPreviewClick) {
                    FilePreviewActivity.startActivityVideo(this, mVideoAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        } else if (adapter == mFileAdapter) {
            if (mFileAdapter.getData().size() - 1 == position) {
                // Request code 1 routes the picked paths in onActivityResult into the file list
                // (viewType 5).
                selectFile(1);
            } else {
                if (isDeleteClick) {
                    mFileAdapter.getData().remove(position);
                    mFileAdapter.notifyDataSetChanged();
                }
                if (isPreviewClick) {
                    MediaBean mediaBean = mFileAdapter.getData().get(position);
                    LogUtils.error("选择文件----：" + mediaBean.mLocalMedia.getRealPath());
                    FilePreviewActivity.startActivityFile(this, mediaBean.mLocalMedia.getRealPath());
                }
            }
        } else if (adapter == mAudioAdapter) {
            // The audio list has no placeholder, so every position is a recording. Deleting the
            // one at currentAudioPlayPosition stops playback first.
            if (isDeleteClick) {
                if (currentAudioPlayPosition == position) {
                    mAudioMediaManager.stopAudioPlay();
                }
                mAudioAdapter.getData().remove(position);
                mAudioAdapter.notifyDataSetChanged();
            }
            if (isPreviewClick) {
                // The stored position is read by onAudioStartPlay to mark which row is playing.
                currentAudioPlayPosition = position;
                mAudioMediaManager.playAudio(mAudioAdapter.getData().get(position).mLocalMedia.getRealPath());
            }
        } else if (adapter == mReasonsFileAdapter) {
            if (mReasonsFileAdapter.getData().size() - 1 == position) {
                // Free-proof entries are picked with the image picker and inserted with viewType
                // 6.
                selectImage1();
            } else {
                if (isDeleteClick) {
                    mReasonsFileAdapter.getData().remove(position);
                    mReasonsFileAdapter.notifyDataSetChanged();
                }
                if (isPreviewClick) {
                    AppUtils.previewImage(this, mReasonsFileAdapter.getData().get(position).mLocalMedia);
                }
            }
        }
    }

    /**
     * Index of the recording last started. It starts at 0 and is set on each preview tap.
     */
    private int currentAudioPlayPosition;

    /**
     * The false flag picks images and selectVideo passes true. Picked items are wrapped as
     * MediaBean type 11 for images and 12 for videos.
     */
    private void selectImage() {
        PicSelectorUtils.selectPic(this, false, result -> {
            for (LocalMedia bean : result) {
                MediaBean mediaBean = new MediaBean(bean, 11);
                addImageVideoFileItem(mediaBean, 2);
            }
        });
    }
    private void selectImage1() {
        PicSelectorUtils.selectPic(this, false, result -> {
            for (LocalMedia bean : result) {
                MediaBean mediaBean = new MediaBean(bean, 11);
                addImageVideoFileItem(mediaBean, 6);
            }
        });
    }

    private void selectVideo() {
        PicSelectorUtils.selectPic(this, true, result -> {
            for (LocalMedia bean : result) {
                MediaBean mediaBean = new MediaBean(bean, 12);
                addImageVideoFileItem(mediaBean, 3);
            }
        });
    }

    private void selectFile(int code) {
        PicSelectorUtils.selectFile(this, code);
    }

    /**
     * Only RESULT_OK is handled. The selected paths come from the "extra_result_selection" string
     * list, and each is wrapped in a LocalMedia with just its real path set. Code 1 adds to the
     * file list (type 14, viewType 5) and code 2 to the proof list (type 15, viewType 6).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                StringBuilder stringBuilder = new StringBuilder();
                if (data.getStringArrayListExtra("extra_result_selection") != null) {
                    ArrayList<String> selectedFileResult = data.getStringArrayListExtra("extra_result_selection");
                    for (String path : selectedFileResult) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(path);
                        MediaBean mediaBean = new MediaBean(localMedia, 14);
                        LogUtils.error("选择文件0000：" + mediaBean.mLocalMedia.getRealPath());
                        stringBuilder.append(path).append("\n");
                        addImageVideoFileItem(mediaBean, 5);
                    }
                }
            } else if (requestCode == 2) {
                StringBuilder stringBuilder = new StringBuilder();
                if (data.getStringArrayListExtra("extra_result_selection") != null) {
                    ArrayList<String> selectedFileResult = data.getStringArrayListExtra("extra_result_selection");
                    for (String path : selectedFileResult) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(path);
                        MediaBean mediaBean = new MediaBean(localMedia, 15);
                        LogUtils.error("选择文件0000：" + mediaBean.mLocalMedia.getRealPath());
                        stringBuilder.append(path).append("\n");
                        addImageVideoFileItem(mediaBean, 6);
                    }
                }
            }
        }
    }

    /**
     * The five adapters are created in initRecycleView. onItemChildClick tells them apart by
     * reference equality.
     */
    private SelectedFileAdapter mImageAdapter, mVideoAdapter, mFileAdapter, mAudioAdapter, mReasonsFileAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder and player created in initMediaManagerLy.
        mAudioMediaManager.release();
    }

    @Override
    public void onRecordStart() {

    }

    /**
     * The recording is appended on the UI thread through runOnUiThread. Beans without LocalMedia
     * are dropped, since upload and duration lookup need its real path.
     */
    @Override
    public void onRecordFinish(MediaBean bean) {
        if (bean != null && bean.mLocalMedia != null) {
            runOnUiThread(() -> {
                mAudioAdapter.getData().add(bean);
                mAudioAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Only the row at currentAudioPlayPosition is flagged as playing and every other row is
     * cleared, so at most one row shows the playing state.
     */
    @Override
    public void onAudioStartPlay() {
        for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
            mAudioAdapter.getData().get(i).playing = currentAudioPlayPosition == i;
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every playing flag, whichever recording stopped.
     */
    @Override
    public void onAudioStopPlay() {
        for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
            mAudioAdapter.getData().get(i).playing = false;
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * The success screen text depends on whether this was a free-aid request. finish() removes the
     * form from the back stack.
     */
    public void submitSuccess() {
        boolean isFreeHelp = mId == GuanSiType.TYPE2.id;
        CommitSuccessActivity.Companion.startActivity(this, "提交成功", R.mipmap.icon_commit_success, isFreeHelp ? "恭喜你，提交成功，请耐心等待审核，审核通过后，相关律师会接单，后续可以在首页—报价中查看可以提供免费援助的律师" : "恭喜你，提交成功，请稍后去首页“报价”中查询全国各地律师的报价", 0);
        finish();
    }
}
