/*
 * Lets the user edit an existing order that arrives as a DaGuansiBody in the launch intent. The
 * form is filled from that old order, the user changes picked values, text and media, and the
 * edited body is then handed to the presenter. Picker values come back through the get*Success
 * callbacks and are kept as id strings that submit1 copies into the body. Each media kind lives in
 * its own SelectedFileAdapter, while server URLs of the old order sit in separate old*FilePathHttp
 * lists that shrink when the user deletes their item. On commit the form is validated, then
 * uploads run in a fixed chain: images, videos, audio, files, proofs, then submit. A stage moves
 * on only when it had no new local file or its upload succeeded, and the five shared
 * StringBuilders collect the URL strings along the way.
 */
package com.obvoro.cl.lawyer.ui.daguansiorderedit;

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
import com.obvoro.cl.lawyer.ExtKt;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.bean.CaseBean;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.MediaBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.databinding.ActivityDaguansiordereditBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.fileselectorlib.utils.LogUtils;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter;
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
 * 打官司编辑订单信息
 */
public class DaGuanSiOrderEditActivity extends BaseActivity<ActivityDaguansiordereditBinding, DaGuanSiOrderEditPresenter> implements
        View.OnClickListener, OnItemChildClickListener, AudioMediaManager.MediaManagerLyListener {

    /**
     * Image list shown in recyclerViewImage; like the video, file and reasons adapters, its last
     * item is a placeholder MediaBean with no LocalMedia, and tapping it opens a picker.
     */
    private SelectedFileAdapter mImageAdapter;
    private SelectedFileAdapter mVideoAdapter;
    private SelectedFileAdapter mFileAdapter;
    /**
     * Audio list; unlike the other four adapters it has no trailing placeholder, so new recordings
     * are appended at the end.
     */
    private SelectedFileAdapter mAudioAdapter;
    /**
     * Order being edited, read from the "data" extra in getData; its ftype, anType and id are also
     * read again when committing and building the request body.
     */
    private DaGuansiBody mOldData;
    /**
     * Proof list for orders whose ftype is "0"; commit requires at least one real item besides its
     * placeholder.
     */
    private SelectedFileAdapter mReasonsFileAdapter;
    private AudioMediaManager mAudioMediaManager;
    /**
     * Index in the audio list of the item last started by a preview tap; onAudioStartPlay marks
     * only that index as playing, and deleting that index stops playback first.
     */
    private int currentAudioPlayPosition;
    /**
     * Created anew by initProgressDialog on each commit tap and shown only once validation passes.
     */
    private ProgressDialog mProgressDialogUpload;
    /**
     * Id of the chosen case type from getAnJian1TypeSuccess or the old order's type; commit
     * refuses an empty value and submit1 sends it as bean.type.
     */
    private String mSelectAnJianType2Id;


    /**
     * Puts the order under the "data" extra, which getData reads back; a null activity makes this
     * a no-op.
     */
    public static void startActivity(Activity activity, DaGuansiBody bean) {
        if (activity == null) return;
        Intent intent = new Intent(activity, DaGuanSiOrderEditActivity.class);
        intent.putExtra("data", bean);
        activity.startActivity(intent);
    }

    /**
     * Pairs a display label with an id from 0 to 6.
     */
    public enum GuanSiType {
        TYPE1("我要打官司", 0), TYPE2("免费法律援助", 1), TYPE3("企业顾问", 2), TYPE4("合同审查", 3), TYPE5("代理诉讼", 4), TYPE6("发律师函", 5),
        TYPE7("律师协作", 6);

        public String msg;
        public int id;

        GuanSiType(String msg, int id) {
            this.msg = msg;
            this.id = id;
        }

    }

    /**
     * Left empty because the order is read from the intent in getData.
     */
    @Override
    public void getIntentData() {

    }

    /**
     * Wires the click handlers, creates the audio manager and builds the five media lists;
     * freeViewGroup is made visible here and set again from ftype in getData.
     */
    @Override
    public void setListener() {
        mRootView.years.setOnClickListener(this);
        mRootView.record.setOnClickListener(this);
        mRootView.commit.setOnClickListener(this);
        mRootView.freeViewGroup.setVisibility(View.VISIBLE);
        initMediaManagerLy();
        initRecycleView();

        // Area picker; the three names are joined with no separator, so picking A, B and C shows
        // "ABC" in location, which submit1 later sends as lawyerArea.
        mRootView.label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.showChooseAddressPickView(DaGuanSiOrderEditActivity.this,
                        new ChooseAddressPickViewUtil.ChooseAddressListener() {
                            @Override
                            public void onSelect(String provinceName, String cityName, String districtName) {
                                mRootView.location.setText(provinceName + cityName + districtName);
                            }
                        });
            }
        });

        // Start-time picker; the chosen Date is formatted by DateUtil.getYearDate and stored only
        // as text, and commit later checks that this text is not empty.
        mRootView.label6.setOnClickListener(v -> {
            DialogUIUtils.showTimePicker(DaGuanSiOrderEditActivity.this, new BaseListener<Date>() {
                @Override
                public void onSuccess(Date date) {
                    String dateStr = DateUtil.getYearDate(date.getTime());
                    mRootView.startTime.setText(dateStr);
                }

                @Override
                public void onFailed() {
                }
            });
        });

        // End-time picker, same flow as the start time; no check compares it with the start time.
        mRootView.label7.setOnClickListener(v -> {
            DialogUIUtils.showTimePicker(DaGuanSiOrderEditActivity.this, new BaseListener<Date>() {
                @Override
                public void onSuccess(Date date) {
                    String dateStr = DateUtil.getYearDate(date.getTime());
                    mRootView.endTime.setText(dateStr);
                }

                @Override
                public void onFailed() {
                }
            });
        });

        // Occurrence-place picker; the joined names become occurSite in the submitted body.
        mRootView.label8.setOnClickListener(v -> {
            DialogUIUtils.showChooseAddressPickView(DaGuanSiOrderEditActivity.this,
                    new ChooseAddressPickViewUtil.ChooseAddressListener() {
                        @Override
                        public void onSelect(String provinceName, String cityName, String districtName) {
                            mRootView.address.setText(provinceName + cityName + districtName);
                        }
                    });
        });

        // Each of these labels asks the presenter for picker data; the answer arrives in the
        // matching get*Success method below, which shows the picker.
        mRootView.label3.setOnClickListener(v -> {
            mPresenter.getWorkYears();
        });

        mRootView.label4.setOnClickListener(v -> {
            mPresenter.getAnJianType();
        });

        mRootView.label51.setOnClickListener(v -> {
            mPresenter.getAnJianType1();
        });

        mRootView.label5.setOnClickListener(v -> {
            mPresenter.getYuSuanScope();
        });
    }

    /**
     * Selected budget-range id, starting at "0"; for orders whose ftype is not "0", commit rejects
     * "0" as nothing chosen.
     */
    private String mSelectYuSuanId = "0";

    /**
     * Builds one label per scope entry in server order, so the picker position is also the index
     * into bean.data; for example, picking position 1 of [{id 7}, {id 9}] stores "9".
     */
    public void getYuSuanScopeSuccess(YuSuanScopeBean bean) {
        ArrayList<String> list = new ArrayList<>();
        if (bean != null && bean.data != null && !bean.data.isEmpty()) {
            for (YuSuanScopeBean.DataBean dataBean : bean.data) {
                list.add(dataBean.scope);
            }
        }
        DialogUIUtils.showOneItemPickerView(list, DaGuanSiOrderEditActivity.this,
                (position, msg) -> {
                    mSelectYuSuanId = bean.data.get(position).id + "";
                    mRootView.budgetScope.setText(msg);
                });
    }

    /**
     * Selected work-years id, sent as workYears; it starts as the old order's value from
     * setInitialState.
     */
    private String mSelectWorkYearsId = "";

    /**
     * Labels read "min年 - max年", so min 3 and max 5 show as "3年 - 5年", the same format
     * setInitialState uses for the old order.
     */
    public void getWorkYearsSuccess(WorkYearsBean bean) {
        ArrayList<String> list = new ArrayList<>();
        if (bean != null && bean.data != null && !bean.data.isEmpty()) {
            for (WorkYearsBean.DataBean dataBean : bean.data) {
                list.add(dataBean.minyear + "年 - " + dataBean.maxyear + "年");
            }
        }
        DialogUIUtils.showOneItemPickerView(list, DaGuanSiOrderEditActivity.this,
                (position, msg) -> {
                    mSelectWorkYearsId = bean.data.get(position).id + "";
                    mRootView.years.setText(msg);
                });
    }

    /**
     * Selected business id from getAnJianTypeSuccess, sent as adeptBusiness; commit does not
     * require it.
     */
    private String mSelectAnJianTypeId = "";

    /**
     * Fills the business picker; the picked index maps back to the same entry of bean.getData()
     * because the labels were added in list order.
     */
    public void getAnJianTypeSuccess(ListBean bean) {
        ArrayList<String> list = new ArrayList<>();
        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
            for (CaseBean dataBean : bean.getData()) {
                list.add(dataBean.getName());
            }
        }
        DialogUIUtils.showOneItemPickerView(list, DaGuanSiOrderEditActivity.this,
                (position, msg) -> {
                    mSelectAnJianTypeId = bean.getData().get(position).getId() + "";
                    mRootView.business.setText(msg);
                });
    }

    /**
     * Fills the case-type picker; the choice sets mSelectAnJianType2Id, which commit requires.
     */
    public void getAnJian1TypeSuccess(ListBean bean) {
        ArrayList<String> list = new ArrayList<>();
        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
            for (CaseBean dataBean : bean.getData()) {
                list.add(dataBean.getName());
            }
        }
        DialogUIUtils.showOneItemPickerView(list, DaGuanSiOrderEditActivity.this,
                (position, msg) -> {
                    mSelectAnJianType2Id = bean.getData().get(position).getId() + "";
                    mRootView.anJianType1.setText(msg);
                });
    }

    /**
     * The activity listens for record and playback events, which drive onRecordFinish and
     * onAudioStart/StopPlay; initRecord is also run again before each recording starts.
     */
    private void initMediaManagerLy() {
        mAudioMediaManager = new AudioMediaManager();
        mAudioMediaManager.setMediaManagerLyListener(this);
        mAudioMediaManager.initRecord();
    }

    /**
     * Each adapter holds the list built here, so the adds below show up after
     * notifyDataSetChanged; the audio list gets no placeholder.
     */
    private void initRecycleView() {
        List<MediaBean> imageDatas = new ArrayList<>();
        List<MediaBean> videoDatas = new ArrayList<>();
        List<MediaBean> fileDatas = new ArrayList<>();
        List<MediaBean> imageDatas1 = new ArrayList<>();
        List<MediaBean> list2 = new ArrayList<>();

        mImageAdapter = new SelectedFileAdapter(imageDatas);
        mVideoAdapter = new SelectedFileAdapter(videoDatas);
        mFileAdapter = new SelectedFileAdapter(fileDatas);
        mReasonsFileAdapter = new SelectedFileAdapter(imageDatas1);
        mAudioAdapter = new SelectedFileAdapter(list2);
        mRootView.recyclerViewImage.setAdapter(mImageAdapter);
        mRootView.recyclerViewVideo.setAdapter(mVideoAdapter);
        mRootView.recyclerViewFile.setAdapter(mFileAdapter);
        mRootView.recyclerViewAudio.setAdapter(mAudioAdapter);
        mRootView.recyclerViewReasons.setAdapter(mReasonsFileAdapter);
        // The placeholders carry no LocalMedia; upload filtering skips them because of that, and
        // onItemChildClick treats the last position as "add".
        imageDatas.add(new MediaBean(null, 2));
        videoDatas.add(new MediaBean(null, 3));
        fileDatas.add(new MediaBean(null, 5));
        imageDatas1.add(new MediaBean(null, 6));
        mFileAdapter.notifyDataSetChanged();
        mVideoAdapter.notifyDataSetChanged();
        mImageAdapter.notifyDataSetChanged();
        mReasonsFileAdapter.notifyDataSetChanged();
        // All five adapters share one child-click handler, which tells them apart by identity.
        mImageAdapter.setOnItemChildClickListener(this);
        mVideoAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnItemChildClickListener(this);
        mAudioAdapter.setOnItemChildClickListener(this);
        mReasonsFileAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The type picks the target list: 2 images, 3 videos, 4 audio, 5 files, 6 proofs; other values
     * are ignored. Inserting at size()-1 keeps the placeholder last, so with [a, placeholder] a
     * new item b gives [a, b, placeholder].
     */
    public void addImageVideoFileItem(MediaBean mediaBean, int type) {
        switch (type) {
            case 2://添加图片
                mImageAdapter.getData().add(mImageAdapter.getData().size() - 1, mediaBean);
                mImageAdapter.notifyDataSetChanged();
                break;
            case 3://添加录制的视频或者选择的视频
                mVideoAdapter.getData().add(mVideoAdapter.getData().size() - 1, mediaBean);
                mVideoAdapter.notifyDataSetChanged();
                break;
            case 6:
                mReasonsFileAdapter.getData().add(mReasonsFileAdapter.getData().size() - 1, mediaBean);
                mReasonsFileAdapter.notifyDataSetChanged();
                break;
            case 5://添加文件
                mFileAdapter.getData().add(mFileAdapter.getData().size() - 1, mediaBean);
                mFileAdapter.notifyDataSetChanged();
                break;
            case 4://添加语音
                // Audio has no placeholder, so the new item goes to the end.
                mAudioAdapter.getData().add(mediaBean);
                mAudioAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Needs mOldData set and the adapters built, since it writes into the views and adds to the
     * lists.
     */
    private void setInitialState() {
        // An ftype of "0" locks the budget picker and shows "0"; other orders keep it active and
        // show the old scope.
        if (TextUtils.equals(mOldData.ftype, "0")) {
            mRootView.label5.setClickable(false);
            mRootView.label5.setEnabled(false);
            mRootView.budgetScope.setEnabled(false);
            mSelectYuSuanId = "0";
            mRootView.budgetScope.setText("0");
        } else {
            mRootView.label5.setClickable(true);
            mRootView.label5.setEnabled(true);
            mRootView.budgetScope.setText(mOldData.scope);
        }
        mRootView.location.setText(mOldData.lawyerArea);
        // The years label is only rebuilt when both bounds are present, else the view keeps its
        // current text.
        if (!TextUtils.isEmpty(mOldData.minyear) && !TextUtils.isEmpty(mOldData.maxyear)) {
            mRootView.years.setText(mOldData.minyear + "年 - " + mOldData.maxyear + "年");
        }
        // The selected ids start as the old order's values, so an untouched picker still sends
        // them in submit1.
        mSelectWorkYearsId = mOldData.workYears;
        mSelectAnJianTypeId = mOldData.adeptBusiness;
        mSelectAnJianType2Id = mOldData.type;
        mRootView.business.setText(mOldData.business);
        mRootView.anJianType1.setText(mOldData.typeName);
        mRootView.startTime.setText(mOldData.startTime);
        mRootView.endTime.setText(mOldData.endTime);
        mRootView.address.setText(mOldData.occurSite);
        mRootView.majorRoleName.setText(mOldData.personName);
        mRootView.process.setText(mOldData.caseCourse);
        mRootView.result.setText(mOldData.expectResult);
        mRootView.reasons.setText(mOldData.freeReason);
        // Runs after the ftype branch above, so the budget id always ends up as the old order's
        // scopePrice.
        mSelectYuSuanId = mOldData.scopePrice;
        String img = mOldData.img;
        String video = mOldData.video;
        String audio = mOldData.audio;
        String file = mOldData.file;
        String certificate = mOldData.certificate;
        // The comma-joined URL strings of the old order become lists; these lists let dealOld*
        // re-add kept URLs after upload and let deletes drop them.
        oldImageFilePathHttp = ExtKt.splitBy(img, ",");
        oldVideoFilePathHttp = ExtKt.splitBy(video, ",");
        oldAudioFilePathHttp = ExtKt.splitBy(audio, ",");
        oldFilePathHttp = ExtKt.splitBy(file, ",");
        oldFreeFilePathHttp = ExtKt.splitBy(certificate, ",");
        // Each old URL becomes an item whose realPath is the URL; upload filtering skips it
        // because it starts with "http".
        for (String s : oldImageFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 11), 2);
        }
        mImageAdapter.notifyDataSetChanged();
        for (String s : oldVideoFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 12), 3);
        }
        mVideoAdapter.notifyDataSetChanged();
        for (String s : oldAudioFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 13), 4);
        }
        mAudioAdapter.notifyDataSetChanged();

        for (String s : oldFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 14), 5);
        }
        mFileAdapter.notifyDataSetChanged();
        for (String s : oldFreeFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 15), 6);
        }
        mReasonsFileAdapter.notifyDataSetChanged();

    }
    /**
     * Reads the order from the intent; without one the screen shows a failure toast and closes, so
     * later code can assume mOldData is set.
     */
    @Override
    public void getData() {
        if (getIntent() != null) {
            mOldData = (DaGuansiBody) getIntent().getSerializableExtra("data");
        }
        if (mOldData == null) {
            showToast("获取信息失败");
            finish();
            return;
        }
        // Orders with ftype "0" show the free section and disable the budget label; other orders
        // hide that section.
        if (TextUtils.equals(mOldData.ftype, "0")) {
            mRootView.freeViewGroup.setVisibility(View.VISIBLE);
            mRootView.label5.setEnabled(false);
        } else {
            mRootView.freeViewGroup.setVisibility(View.GONE);
            mRootView.label5.setEnabled(true);
        }
        setInitialState();
    }

    /**
     * Uses mTitle as the header text and returns true.
     */
    @Override
    public boolean showHeader() {
        mHeaderTitle.setText(mTitle);
        return true;
    }

    /**
     * Handles the years, record and commit views registered in setListener.
     */
    @Override
    public void onClick(View v) {
        // Clearing focus on the direct EditText children of parentLayout first means a tap on any
        // other view closes the text editing.
        if (!(v instanceof EditText)) {
            for (int i = 0; i < mRootView.parentLayout.getChildCount(); i++) {
                View childAt = mRootView.parentLayout.getChildAt(i);
                if (childAt instanceof EditText) {
                    ((EditText) childAt).clearFocus();
                }
            }
        }
        if (v == mRootView.years) {
            showToast("从业年数");
        } else if (v == mRootView.record) {
            recordClick();
        } else if (v == mRootView.commit) {
            // Submitting during a recording is refused so the unfinished file is not left out of
            // the audio list.
            if (mAudioMediaManager.isRecording) {
                showToast("当前正在录音中，请先结束后再提交");
                return;
            }
            // Playback is stopped, and the dialog built, before any field check.
            mAudioMediaManager.stopAudioPlay();
            initProgressDialog();
            // Budget is required only when ftype is not "0"; "0" is the unset value.
            if (!TextUtils.equals(mOldData.ftype, "0")) {
                if (TextUtils.equals(mSelectYuSuanId, "0")) {
                    showToast("请选择预算范围");
                    return;
                }
            }
            // Checks run in screen order and stop at the first failure with its own toast, before
            // any upload starts.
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
            // Orders with ftype "0" also need a reason and at least one proof; size() < 2 counts
            // the placeholder, so [placeholder] alone fails.
            if (TextUtils.equals(mOldData.ftype, "0")) {
                if (TextUtils.isEmpty(mRootView.reasons.getText().toString())) {
                    showToast("请填写免费理由");
                    return;
                }

                if (mReasonsFileAdapter.getData().size() < 2) {
                    showToast("请上传免费凭证");
                    return;
                }
            }

            // The dialog is shown only once every check passes; uploads then report progress into
            // it.
            if (mProgressDialogUpload != null && !mProgressDialogUpload.isShowing()) {
                mProgressDialogUpload.show();
            }
            // Starts the upload chain, which ends in submit.
            upLoadImages();
        }
    }

    /**
     * First stage of the chain: uploads new local images, builds the image URL string, then calls
     * uploadVideo.
     */
    private void upLoadImages() {
        // Clears all five builders so a second commit, for example after a failed upload, does not
        // append to the last attempt's URLs.
        for (StringBuilder urls : new StringBuilder[]{mHttpImages, mHttpVideos, mHttpAudios, mHttpFiles, mHttpFreeFiles}) urls.setLength(0);
        // Only local files are sent: items with no media or path are skipped, and so are paths
        // starting with "http", which are old server URLs added by dealOldImages instead.
        List<MediaBean> data = mImageAdapter.getData();
        if (data != null && !data.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean datum : data) {
                if (datum == null || datum.mLocalMedia == null || TextUtils.isEmpty(datum.mLocalMedia.getRealPath())) {
                    continue;
                }
                if (datum.mLocalMedia.getRealPath().startsWith("http")) {
                    continue;
                }
                File file = new File(datum.mLocalMedia.getRealPath());
                files.add(file);
            }
            // With no new local file no request is made, but the old URLs are still added and the
            // chain goes on.
            if (!files.isEmpty()) {
                RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                    @Override
                    public void success(ArrayList<String> httpfiles) {
                        // Returned URLs are comma-joined with no trailing comma; ["u1", "u2"]
                        // gives "u1,u2".
                        if (httpfiles != null) {
                            for (int i = 0; i < httpfiles.size(); i++) {
                                mHttpImages.append(httpfiles.get(i));
                                if (i < httpfiles.size() - 1) {
                                    mHttpImages.append(",");
                                }
                            }
                        }
                        LogUtils.error("上传图片成功", GsonUtil.objectToJson(httpfiles));
                        // Kept old URLs go after the new ones, then the next stage starts.
                        dealOldImages();
                        uploadVideo();
                    }

                    // On failure the chain stops and the order is not submitted.
                    @Override
                    public void failed(String msg) {
                        LogUtils.error("上传图片失败", msg);
                        uploadFailed("上传图片失败");
                    }

                    @Override
                    public void progress(int index, double percent, double sumPercent) {
                        // The progress callback is posted to the main thread because it changes
                        // the dialog.
                        DaGuanSiOrderEditActivity.this.runOnUiThread(() -> {
                            updateUpload(index, percent, "图片");
                        });
                    }
                });
            } else {
                dealOldImages();
                uploadVideo();
            }

        } else {
            dealOldImages();
            uploadVideo();
        }

    }

    /**
     * Adds the kept old image URLs after any uploaded ones; a comma goes before each URL unless it
     * is the first and the builder is empty. With "u1" and old ["h1"] the result is "u1,h1", with
     * no new upload just "h1".
     */
    private void dealOldImages() {
        for (int i = 0; i < oldImageFilePathHttp.size(); i++) {
            if (i > 0 || mHttpImages.length() > 0) {
                mHttpImages.append(",");
            }
            mHttpImages.append(oldImageFilePathHttp.get(i));
        }
    }

    /**
     * Shows which item is uploading and its progress; index is zero-based, hence the +1.
     */
    private void updateUpload(int index, double percent, String title102) {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.setMessage("正在上传第片" + (index + 1) + "个" + title102);
            // percent is taken as a 0–1 fraction for the 0–100 bar; 0.374 becomes 37 after
            // truncation.
            mProgressDialogUpload.setProgress((int) (percent * 100));
        }
    }

    /**
     * The dialog cannot be closed with back or a touch outside it. Once it is no longer showing,
     * progress updates and the dismiss in submit() skip it.
     */
    private void initProgressDialog() {
        // Set to a horizontal bar from 0 to 100 so updateUpload can set the percent directly.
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
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.dismiss();
        }
        showToast(message);
    }

    /**
     * Second stage: same filter and join as the image stage for the video list, then uploadAudio.
     */
    private void uploadVideo() {
        List<MediaBean> data = mVideoAdapter.getData();
        if (data != null && !data.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean datum : data) {
                if (datum == null || datum.mLocalMedia == null || TextUtils.isEmpty(datum.mLocalMedia.getRealPath())) {
                    continue;
                }
                if (datum.mLocalMedia.getRealPath().startsWith("http")) {
                    continue;
                }
                File file = new File(datum.mLocalMedia.getRealPath());
                files.add(file);
            }

            if (!files.isEmpty()) {
                RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                    @Override
                    public void success(ArrayList<String> httpfiles) {
                        if (httpfiles != null) {
                            for (int i = 0; i < httpfiles.size(); i++) {
                                mHttpVideos.append(httpfiles.get(i));
                                if (i < httpfiles.size() - 1) {
                                    mHttpVideos.append(",");
                                }
                            }
                        }
                        LogUtils.error("上传视频成功", GsonUtil.objectToJson(httpfiles));
                        dealOldVideos();
                        uploadAudio();
                    }

                    @Override
                    public void failed(String msg) {
                        LogUtils.error("上传视频失败", msg);
                        uploadFailed("上传视频失败");
                    }

                    @Override
                    public void progress(int index, double percent, double sumPercent) {
                        DaGuanSiOrderEditActivity.this.runOnUiThread(() -> {
                            updateUpload(index, percent, "视频");
                        });
                    }
                });
            }else {
                // Nothing new to send: only kept old video URLs are added before moving on.
                dealOldVideos();
                uploadAudio();
            }

        } else {
            dealOldVideos();
            uploadAudio();
        }
    }

    /**
     * Same comma rule as dealOldImages, for the old video URLs.
     */
    private void dealOldVideos() {
        for (int i = 0; i < oldVideoFilePathHttp.size(); i++) {
            if (i > 0 || mHttpVideos.length() > 0) {
                mHttpVideos.append(",");
            }
            mHttpVideos.append(oldVideoFilePathHttp.get(i));
        }
    }

    /**
     * Third stage: uploads new local recordings; recordings only ever arrive as local paths via
     * onRecordFinish, then the chain goes on to uploadOtherFiles.
     */
    private void uploadAudio() {
        List<MediaBean> data = mAudioAdapter.getData();

        if (data != null && !data.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean datum : data) {
                if (datum == null || datum.mLocalMedia == null || TextUtils.isEmpty(datum.mLocalMedia.getRealPath())) {
                    continue;
                }
                if (datum.mLocalMedia.getRealPath().startsWith("http")) {
                    continue;
                }
                File file = new File(datum.mLocalMedia.getRealPath());
                files.add(file);
            }
            if (!files.isEmpty()) {
                RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                    @Override
                    public void success(ArrayList<String> httpfiles) {
                        if (httpfiles != null) {
                            for (int i = 0; i < httpfiles.size(); i++) {
                                mHttpAudios.append(httpfiles.get(i));
                                if (i < httpfiles.size() - 1) {
                                    mHttpAudios.append(",");
                                }
                            }
                        }
                        LogUtils.error("上传录音成功", GsonUtil.objectToJson(httpfiles));
                        dealOldAudios();
                        uploadOtherFiles();
                    }

                    @Override
                    public void failed(String msg) {
                        LogUtils.error("上传录音失败", msg);
                        uploadFailed("上传录音失败");
                    }

                    @Override
                    public void progress(int index, double percent, double sumPercent) {
                        DaGuanSiOrderEditActivity.this.runOnUiThread(() -> {
                            updateUpload(index, percent, "录音");
                        });
                    }
                });
            } else {
                dealOldAudios();
                uploadOtherFiles();
            }

        } else {
            dealOldAudios();
            uploadOtherFiles();
        }
    }

    /**
     * Same comma rule as dealOldImages, for the old audio URLs.
     */
    private void dealOldAudios() {
        for (int i = 0; i < oldAudioFilePathHttp.size(); i++) {
            if (i > 0 || mHttpAudios.length() > 0) {
                mHttpAudios.append(",");
            }
            mHttpAudios.append(oldAudioFilePathHttp.get(i));
        }
    }

    /**
     * Fourth stage: uploads new local documents picked through onActivityResult, then
     * uploadFreeReasonrFiles.
     */
    private void uploadOtherFiles() {
        List<MediaBean> data = mFileAdapter.getData();
        if (data != null && !data.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean datum : data) {
                if (datum == null || datum.mLocalMedia == null || TextUtils.isEmpty(datum.mLocalMedia.getRealPath())) {
                    continue;
                }
                if (datum.mLocalMedia.getRealPath().startsWith("http")) {
                    continue;
                }
                File file = new File(datum.mLocalMedia.getRealPath());
                files.add(file);
            }

            if (!files.isEmpty()) {
                RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                    @Override
                    public void success(ArrayList<String> httpfiles) {
                        if (httpfiles != null) {
                            for (int i = 0; i < httpfiles.size(); i++) {
                                mHttpFiles.append(httpfiles.get(i));
                                if (i < httpfiles.size() - 1) {
                                    mHttpFiles.append(",");
                                }
                            }
                        }
                        LogUtils.error("上传其他文件成功", GsonUtil.objectToJson(httpfiles));
                        dealOldFiles();
                        uploadFreeReasonrFiles();
                    }

                    @Override
                    public void failed(String msg) {
                        LogUtils.error("上传其他文件失败", msg);
                        uploadFailed("上传其他文件失败");
                    }

                    @Override
                    public void progress(int index, double percent, double sumPercent) {
                        DaGuanSiOrderEditActivity.this.runOnUiThread(() -> {
                            updateUpload(index, percent, "文件");
                        });
                    }
                });
            } else {
                dealOldFiles();
                uploadFreeReasonrFiles();
            }

        } else {
            dealOldFiles();
            uploadFreeReasonrFiles();
        }
    }

    /**
     * Same comma rule as dealOldImages, for the old file URLs.
     */
    private void dealOldFiles() {
        for (int i = 0; i < oldFilePathHttp.size(); i++) {
            if (i > 0 || mHttpFiles.length() > 0) {
                mHttpFiles.append(",");
            }
            mHttpFiles.append(oldFilePathHttp.get(i));
        }
    }

    /**
     * Last upload stage for the proof list; it runs for every order, and since only ftype "0"
     * shows that section, other orders usually have nothing here beyond old URLs.
     */
    private void uploadFreeReasonrFiles() {
        List<MediaBean> data = mReasonsFileAdapter.getData();
        if (data != null && !data.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean datum : data) {
                if (datum == null || datum.mLocalMedia == null || TextUtils.isEmpty(datum.mLocalMedia.getRealPath())) {
                    continue;
                }
                if (datum.mLocalMedia.getRealPath().startsWith("http")) {
                    continue;
                }
                File file = new File(datum.mLocalMedia.getRealPath());
                files.add(file);
            }

            if (!files.isEmpty()) {
                RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                    @Override
                    public void success(ArrayList<String> httpfiles) {
                        if (httpfiles != null) {
                            for (int i = 0; i < httpfiles.size(); i++) {
                                mHttpFreeFiles.append(httpfiles.get(i));
                                if (i < httpfiles.size() - 1) {
                                    mHttpFreeFiles.append(",");
                                }
                            }
                        }
                        LogUtils.error("上传免费证明文件成功", GsonUtil.objectToJson(httpfiles));
                        dealOldFreeFiles();
                        // Every builder is complete at this point, so submit can read them.
                        submit();
                    }

                    @Override
                    public void failed(String msg) {
                        LogUtils.error("上传免费证明文件失败", msg);
                        uploadFailed("上传免费证明文件失败");
                    }

                    @Override
                    public void progress(int index, double percent, double sumPercent) {
                        DaGuanSiOrderEditActivity.this.runOnUiThread(() -> {
                            updateUpload(index, percent, "证明");
                        });
                    }
                });
            } else {
                dealOldFreeFiles();
                submit();
            }

        } else {
            dealOldFreeFiles();
            submit();
        }
    }

    /**
     * Same comma rule as dealOldImages, for the old proof URLs.
     */
    private void dealOldFreeFiles() {
        for (int i = 0; i < oldFreeFilePathHttp.size(); i++) {
            if (i > 0 || mHttpFreeFiles.length() > 0) {
                mHttpFreeFiles.append(",");
            }
            mHttpFreeFiles.append(oldFreeFilePathHttp.get(i));
        }
    }

    /**
     * Closes the upload dialog and shows a loading view while audio durations are read; the body
     * is built here and filled in submit1.
     */
    private void submit() {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.dismiss();
        }
        LoadingUtil.getInstance().showLoading();
        // A new body is built rather than editing mOldData; submit1 copies over only id and anType
        // from the old order.
        DaGuansiBody bean = new DaGuansiBody();
        List<MediaBean> data = mAudioAdapter.getData();
        List<String> pathList = new ArrayList<>();
        for (MediaBean datum : data) {
            // The audio list has no placeholder, but items without a path are still skipped.
            // Local items come first and the kept server URLs follow, in the order of the audio field.
            if (datum.mLocalMedia != null && !TextUtils.isEmpty(datum.mLocalMedia.getRealPath())
                    && !datum.mLocalMedia.getRealPath().startsWith("http")) {
                pathList.add(datum.mLocalMedia.getRealPath());
            }
        }
        // Old audio URLs are measured too, so the durations cover every recording that will be
        // sent.
        pathList.addAll(oldAudioFilePathHttp);
        if (!pathList.isEmpty()) {
            // The durations string is set as audioTime before submit1; with no recording at all
            // submit1 runs directly and audioTime stays unset.
            mAudioMediaManager.getAudioTimes(pathList, new BaseListener.SimpleListener<String>() {
                @Override
                public void onSuccess(String audioTimes) {
                    bean.audioTime = audioTimes;
                    submit1(bean);
                }
            });
        } else {
            submit1(bean);
        }
    }

    /**
     * Ends the loading view and fills the body from the views, the selected ids and the five URL
     * builders.
     */
    private void submit1(DaGuansiBody bean) {
        LoadingUtil.getInstance().cancelLoading();
        bean.lawyerArea = mRootView.location.getText().toString();
        bean.freeReason = mRootView.reasons.getText().toString();
        // Selected ids go in as set by the pickers or, if untouched, by setInitialState.
        bean.type = mSelectAnJianType2Id;
        bean.userId = UserInfo.Companion.getUser().getUserId();
        bean.workYears = mSelectWorkYearsId;
        bean.adeptBusiness = mSelectAnJianTypeId;
        // anType and id come from the old order and are not editable here; id is the key of the
        // order being edited.
        bean.anType = mOldData.anType;
        bean.scopePrice = mSelectYuSuanId;
        bean.startTime = mRootView.startTime.getText().toString();
        bean.endTime = mRootView.endTime.getText().toString();
        bean.occurSite = mRootView.address.getText().toString();
        bean.personName = mRootView.majorRoleName.getText().toString();
        bean.caseCourse = mRootView.process.getText().toString();
        bean.expectResult = mRootView.result.getText().toString();
        // These strings are the outputs of the upload chain: new URLs first, then the kept old
        // ones.
        bean.img = mHttpImages.toString();
        bean.video = mHttpVideos.toString();
        bean.audio = mHttpAudios.toString();
        bean.file = mHttpFiles.toString();
        bean.certificate = mHttpFreeFiles.toString();
        bean.id = mOldData.id;
        // The presenter sends the edit; the outcome is handled there.
        mPresenter.daGuanSiEdit(bean);
    }

    /**
     * Filled during the upload chain, one per media kind, and cleared at the start of
     * upLoadImages.
     */
    private StringBuilder mHttpImages = new StringBuilder();
    private StringBuilder mHttpVideos = new StringBuilder();
    private StringBuilder mHttpAudios = new StringBuilder();
    private StringBuilder mHttpFiles = new StringBuilder();
    private StringBuilder mHttpFreeFiles = new StringBuilder();
    /**
     * Header text used by showHeader.
     */
    private String mTitle = "编辑";
    /**
     * URLs from the old order that are still kept; deleting an item drops its URL here so it is
     * not submitted again.
     */
    private ArrayList<String> oldImageFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldVideoFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldAudioFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldFreeFilePathHttp = new ArrayList<>();

    /**
     * Nothing to do when recording starts; the record button was already updated in recordClick.
     */
    @Override
    public void onRecordStart() {

    }

    /**
     * 录制的音频
     */
    @Override
    public void onRecordFinish(MediaBean mediaBean) {
        // Recordings without media are ignored; the add is posted to the main thread because it
        // changes the adapter.
        if (mediaBean != null && mediaBean.mLocalMedia != null) {
            //添加到音频列表
            runOnUiThread(() -> {
                mAudioAdapter.getData().add(mediaBean);
                mAudioAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onAudioStartPlay() {

        //更新播放状态。
        for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
            // Only the item at currentAudioPlayPosition is marked playing; the others are cleared.
            mAudioAdapter.getData().get(i).playing = (currentAudioPlayPosition == i);
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every playing flag, whichever item was playing.
     */
    @Override
    public void onAudioStopPlay() {
        for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
            mAudioAdapter.getData().get(i).playing = false;
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for storage and audio permissions each time; the button's selected state toggles
     * between starting and stopping a recording.
     */
    private void recordClick() {

        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {

            @Override
            public void onSuccess(Boolean isAllPermissionsGranted) {
                super.onSuccess(isAllPermissionsGranted);
                if (isAllPermissionsGranted) {
                    // Not selected means idle, so this starts a new recording, marks the button
                    // selected and tints the icon red.
                    if (!mRootView.record.isSelected()) {
                        mAudioMediaManager.initRecord();
                        mAudioMediaManager.startRecordAudio();
                        mRootView.record.setSelected(true);
                        mRootView.record.setText("结束录音");

                        MyColorUtils.setSrcTint(mRootView.recordIcon, R.color.red_DB1B3A);
                    } else {
                        mRootView.record.setText("开始录音");
                        MyColorUtils.setSrcTint(mRootView.recordIcon, R.color.color_main_color);
                        // Stopping leads to onRecordFinish, which adds the file to the audio list.
                        mAudioMediaManager.stopRecordAudio();

                        mRootView.record.setSelected(false);
                    }
                } else {
                    DaGuanSiOrderEditActivity.this.showToast("获取权限失败");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

    }

    /**
     * Handles taps in the five media lists; on the last position of a list with a placeholder this
     * opens the matching picker, otherwise it deletes or previews the item.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.hideSoftKeyboard(DaGuanSiOrderEditActivity.this);
        // The tapped child decides the action: imgDelete removes and image previews or plays.
        boolean onClickDelete = view.getId() == R.id.imgDelete;
        boolean onClickPreview = view.getId() == R.id.image;
        if (adapter == mImageAdapter) {
            // The last position is the placeholder, so this opens the image picker instead of
            // acting on an item.
            if (mImageAdapter.getData().size() - 1 == position) {
                PicSelectorUtils.selectPic(this, false, selectList -> {
                    for (LocalMedia media : selectList) {
                        addImageVideoFileItem(new MediaBean(media, 11), 2);
                    }
                });
            } else {
                if (onClickDelete) {
                    // Deleting an old server item also removes its URL from oldImageFilePathHttp
                    // so dealOldImages does not submit it again; only the first equal URL is
                    // removed.
                    if (mImageAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int delIndex = -1;
                        for (int i = 0; i < oldImageFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldImageFilePathHttp.get(i), mImageAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                delIndex = i;
                                break;
                            }
                        }
                        if (delIndex > -1) {
                            oldImageFilePathHttp.remove(delIndex);
                        }

                    }
                    // The list item is removed for both local and old server items.
                    mImageAdapter.getData().remove(position);
                    mImageAdapter.notifyDataSetChanged();
                }
                if (onClickPreview) {
                    FilePreviewActivity.startActivityPic(DaGuanSiOrderEditActivity.this, mImageAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        } else if (adapter == mVideoAdapter) {
            // Placeholder tap opens the video picker; picked videos come back through selectVideo.
            if (mVideoAdapter.getData().size() - 1 == position) {
                selectVideo();
            } else {
                if (onClickDelete) {
                    if (mVideoAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int delIndex = -1;
                        for (int i = 0; i < oldVideoFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldVideoFilePathHttp.get(i), mVideoAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                delIndex = i;
                                break;
                            }
                        }
                        if (delIndex > -1) {
                            oldVideoFilePathHttp.remove(delIndex);
                        }
                    }
                    mVideoAdapter.getData().remove(position);
                    mVideoAdapter.notifyDataSetChanged();
                }
                if (onClickPreview) {
                    FilePreviewActivity.startActivityVideo(DaGuanSiOrderEditActivity.this, mVideoAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        } else if (adapter == mFileAdapter) {
            // Placeholder tap starts the file picker; chosen paths come back in onActivityResult
            // with request code 1.
            if (mFileAdapter.getData().size() - 1 == position) {
                selectFile(1);
            } else {
                if (onClickDelete) {
                    if (mFileAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int delIndex = -1;
                        for (int i = 0; i < oldFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldFilePathHttp.get(i), mFileAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                delIndex = i;
                                break;
                            }
                        }
                        if (delIndex > -1) {
                            oldFilePathHttp.remove(delIndex);
                        }
                    }
                    mFileAdapter.getData().remove(position);
                    mFileAdapter.notifyDataSetChanged();
                }
                if (onClickPreview) {
                    MediaBean mediaBean = mFileAdapter.getData().get(position);
                    LogUtils.error("选择文件----：" + mediaBean.mLocalMedia.getRealPath());
                    FilePreviewActivity.startActivityFile(DaGuanSiOrderEditActivity.this, mediaBean.mLocalMedia.getRealPath());
                }
            }
        } else if (adapter == mAudioAdapter) {
            // No placeholder here, so every position is a real recording.
            if (onClickDelete) {
                if (mAudioAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                    int delIndex = -1;
                    for (int i = 0; i < oldAudioFilePathHttp.size(); i++) {
                        if (TextUtils.equals(oldAudioFilePathHttp.get(i), mAudioAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                            delIndex = i;
                            break;
                        }
                    }
                    if (delIndex > -1) {
                        oldAudioFilePathHttp.remove(delIndex);
                    }
                }
                // Playback is stopped first when the playing item is the one being removed.
                if (currentAudioPlayPosition == position) {
                    mAudioMediaManager.stopAudioPlay();
                }
                mAudioAdapter.getData().remove(position);
                mAudioAdapter.notifyDataSetChanged();
            }
            // Remembers the index so onAudioStartPlay can mark the right item as playing.
            if (onClickPreview) {
                currentAudioPlayPosition = position;
                mAudioMediaManager.playAudio(mAudioAdapter.getData().get(position).mLocalMedia.getRealPath());
            }
        } else if (adapter == mReasonsFileAdapter) {
            // Placeholder tap opens the image picker and adds the picks to the proof list.
            if (mReasonsFileAdapter.getData().size() - 1 == position) {
                PicSelectorUtils.selectPic(this, false, selectList -> {
                    for (LocalMedia media : selectList) {
                        addImageVideoFileItem(new MediaBean(media, 11), 6);
                    }
                });
            } else {
                if (onClickDelete) {
                    if (mReasonsFileAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int delIndex = -1;
                        for (int i = 0; i < oldFreeFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldFreeFilePathHttp.get(i), mReasonsFileAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                delIndex = i;
                                break;
                            }
                        }
                        if (delIndex > -1) {
                            oldFreeFilePathHttp.remove(delIndex);
                        }
                    }
                    mReasonsFileAdapter.getData().remove(position);
                    mReasonsFileAdapter.notifyDataSetChanged();
                }
                if (onClickPreview) {
                    AppUtils.previewImage(DaGuanSiOrderEditActivity.this, mReasonsFileAdapter.getData().get(position).mLocalMedia);
                }
            }
        }
    }

    /**
     * Picked videos are added to the video list with type 12.
     */
    private void selectVideo() {
        PicSelectorUtils.selectPic(this, true, selectList -> {
            for (LocalMedia media : selectList) {
                addImageVideoFileItem(new MediaBean(media, 12), 3);
            }
        });
    }

    /**
     * The picker result comes back in onActivityResult.
     */
    private void selectFile(int fileType) {
        PicSelectorUtils.selectFile(this, fileType);
    }

    /**
     * Only RESULT_OK is handled; paths arrive as the "extra_result_selection" string list and each
     * becomes a LocalMedia with that realPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 1 adds the paths to the file list with type 14.
        if (requestCode == 1) {
            if (data.getStringArrayListExtra("extra_result_selection") == null) return;
            ArrayList<String> dials = data.getStringArrayListExtra("extra_result_selection");
            StringBuilder dialLog = new StringBuilder();
            for (String path : dials) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(path);
                MediaBean mediaBean = new MediaBean(localMedia, 14);
                LogUtils.error("选择文件0000：" + mediaBean.mLocalMedia.getRealPath());
                dialLog.append(path);
                dialLog.append("\n");
                addImageVideoFileItem(mediaBean, 5);
            }

        } else if (requestCode == 2) {
            // Request code 2 adds the paths to the proof list with type 15.
            if (data.getStringArrayListExtra("extra_result_selection") == null) return;
            ArrayList<String> dials = data.getStringArrayListExtra("extra_result_selection");
            StringBuilder dialLog = new StringBuilder();
            for (String path : dials) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setRealPath(path);
                MediaBean mediaBean = new MediaBean(localMedia, 15);
                LogUtils.error("选择文件0000：" + mediaBean.mLocalMedia.getRealPath());
                dialLog.append(path);
                dialLog.append("\n");
                addImageVideoFileItem(mediaBean, 6);
            }
        }
    }

    /**
     * Frees the audio manager created in initMediaManagerLy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioMediaManager.release();
    }

}
