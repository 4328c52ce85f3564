/*
 * Collects and submits a lawyer-collaboration edit for one of the user's existing orders. Picking
 * an order number asks the presenter for that order's detail, and setInitialState copies it into
 * the form fields, the chosen-id fields and five media lists, where media already on the server
 * carry their http URL. The presenter's option-list callbacks open pickers that store the chosen
 * ids. Commit validates the form, then runs an upload chain: images, videos, audio, other files,
 * proof files. Each link uploads only local files and merges the returned URLs with the kept old
 * URLs into one comma-joined string per type; audio durations are read next, and the filled
 * DaGuansiBody goes to mPresenter.daGuanSiEdit.
 */
package com.obvoro.cl.lawyer.ui.daguansiorderxiezuo;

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
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.databinding.ActivityDaguansiorderxiezuoBinding;
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils;
import com.obvoro.cl.lawyer.fileselectorlib.utils.LogUtils;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.AudioMediaManager;
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil;
import com.obvoro.cl.lawyer.utils.ChooseOneItemPickViewUtil;
import com.obvoro.cl.lawyer.utils.DateUtil;
import com.obvoro.cl.lawyer.utils.GsonUtil;
import com.obvoro.cl.lawyer.utils.LoadingUtil;
import com.obvoro.cl.lawyer.utils.MyColorUtils;
import com.obvoro.cl.lawyer.utils.PicSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, as the child-click listener for all five media adapters, and as
 * the AudioMediaManager callback for recording and playback events. The presenter reports results
 * through the public getXxxSuccess and getXxxFailed methods.
 */
public class DaGuanSiOrderXieZuoActivity extends BaseActivity<ActivityDaguansiorderxiezuoBinding, DaGuanSiOrderXieZuoPresenter> implements View.OnClickListener, OnItemChildClickListener, AudioMediaManager.MediaManagerLyListener {
    /**
     * Shown as the header text by showHeader.
     */
    private String mTitle = "律师协作";
    /**
     * Order being edited. It comes from the launch intent in getData or from getOrderDetailSuccess
     * when an order is picked. Commit refuses to start while it is null.
     */
    private DaGuansiBody mOldData;

    /**
     * Comma-joined server URLs for each media type, built during the upload chain and read by
     * submit1. upLoadImages empties all five before each run.
     */
    private StringBuilder mHttpImages = new StringBuilder();
    private StringBuilder mHttpVideos = new StringBuilder();
    private StringBuilder mHttpAudios = new StringBuilder();
    private StringBuilder mHttpFiles = new StringBuilder();
    private StringBuilder mHttpFreeFiles = new StringBuilder();
    /**
     * Server URLs of media the loaded order already had, split from its comma-joined fields.
     * Deleting an http item removes its URL here, and the dealOld* methods append what remains
     * after the newly uploaded URLs, so the order keeps only the items still shown.
     */
    private ArrayList<String> oldImageFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldVideoFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldAudioFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldFilePathHttp = new ArrayList<>();
    private ArrayList<String> oldFreeFilePathHttp = new ArrayList<>();

    /**
     * The image, video, file and proof lists end with an "add" placeholder whose mLocalMedia is
     * null. The audio list has no placeholder, so every audio position is a real item.
     */
    private SelectedFileAdapter mImageAdapter;
    private SelectedFileAdapter mVideoAdapter;
    private SelectedFileAdapter mFileAdapter;
    private SelectedFileAdapter mReasonsFileAdapter;
    private SelectedFileAdapter mAudioAdapter;
    private AudioMediaManager mAudioMediaManager;
    /**
     * Index of the audio row last tapped for playback. onAudioStartPlay uses it to mark the
     * playing row, and delete uses it to decide whether playback must stop.
     */
    private int currentAudioPlayPosition;

    /**
     * Ids chosen in the pickers or copied from the loaded order. Two start as "" and two as null;
     * TextUtils.isEmpty treats both as empty, and commit requires only the budget and second
     * case-type ids.
     */
    private String mSelectWorkYearsId = "";
    private String mSelectAnJianTypeId = "";
    private String mSelectAnJianType2Id;
    /**
     * Set to "0" when the unpaid option is picked, which lets commit pass the budget check without
     * a budget-range pick.
     */
    private String mSelectYuSuanId;
    /**
     * Built anew by initProgressDialog on each commit, shown during uploads, and dismissed on
     * failure or when submit starts.
     */
    private ProgressDialog mProgressDialogUpload;
    /**
     * Order numbers from the last non-empty getOrders response, offered in the order picker.
     */
    private ArrayList<String> orders = new ArrayList<>();

    /**
     * Presenter callback for the user's order list. A null or empty result shows a toast and keeps
     * the previous list. Otherwise it replaces the list and opens a picker; the picked string is
     * the order number itself.
     */
    public void getOrdersSuccess(ArrayList<String> data) {
        if (data == null || data.isEmpty()) {
            showToast("您没有可协作订单");
            return;
        }
        orders.clear();
        orders.addAll(data);
        if (orders.isEmpty())
            return;
        DialogUIUtils.showOneItemPickerView(orders, DaGuanSiOrderXieZuoActivity.this, new ChooseOneItemPickViewUtil.ChooseListener() {
            @Override
            public void onSelect(int positon, String text) {
                // The displayed order number is what submit1 later sends as orderNum, and it is
                // also the key used to fetch the detail.
                mRootView.orderNum.setText(text);
                getOrderDetail(text);
            }
        });
    }

    /**
     * Only forwards to the presenter. The reply arrives in getOrderDetailSuccess or
     * getOrderDetailFailed.
     */
    private void getOrderDetail(String text) {
        mPresenter.getOrderDetail(text);
    }

    /**
     * A failed order-list request only shows the message; orders and the form stay as they were.
     */
    public void getOrdersFailed(String code, String msg) {
        showToast(msg);
    }

    /**
     * Presenter callback for a picked order's detail. A null bean or null data shows a toast and
     * closes the screen. Otherwise the detail replaces mOldData and setInitialState rebuilds the
     * whole form from it, dropping earlier edits.
     */
    public void getOrderDetailSuccess(XieZuoOrderBean bean) {
        if (bean == null || bean.data == null) {
            showToast("获取订单信息失败");
            finish();
            return;
        }
        mOldData = bean.data;
        if (TextUtils.equals(mOldData.ftype, "0"))
            mRootView.freeViewGroup.setVisibility(View.GONE);
        else
            mRootView.freeViewGroup.setVisibility(View.GONE);
        // setInitialState reads the adapters, so it depends on initRecycleView having run in
        // setListener first.
        setInitialState();
    }

    /**
     * A failed detail request only shows the message. mOldData keeps any earlier order, so commit
     * can still go ahead with it.
     */
    public void getOrderDetailFailed(String code, String msg) {
        showToast(msg);
    }

    /**
     * Pairs each request kind's label text with a numeric id from 0 to 6 in declaration order.
     */
    public enum GuanSiType {
        TYPE1("我要打官司", 0), TYPE2("免费法律援助", 1), TYPE3("企业顾问", 2),
        TYPE4("合同审查", 3), TYPE5("代理诉讼", 4), TYPE6("发律师函", 5), TYPE7("律师协作", 6);

        public String msg;
        public int id;

        GuanSiType(String msg, int id) {
            this.msg = msg;
            this.id = id;
        }
    }

    /**
     * Puts body in the "data" extra, where getData reads it back as a Serializable. A null context
     * does nothing.
     */
    public static void startActivity(Activity context, DaGuansiBody body) {
        if (context == null) return;
        Intent it = new Intent(context, DaGuanSiOrderXieZuoActivity.class);
        it.putExtra("data", body);
        context.startActivity(it);
    }

    /**
     * Wires every control on the screen. It also creates the audio manager and the five adapters,
     * which later callbacks need to exist. freeViewGroup ends this method hidden.
     */
    @Override
    public void setListener() {
        mRootView.years.setOnClickListener(this);
        mRootView.record.setOnClickListener(this);
        mRootView.commit.setOnClickListener(this);

        mRootView.freeViewGroup.setVisibility(View.VISIBLE);

        initMediaManagerLy();
        initRecycleView();
        mRootView.freeViewGroup.setVisibility(View.GONE);

        // Tapping the order label fetches the user's orders, and getOrdersSuccess then shows the
        // picker.
        mRootView.label0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMyOrders();
            }
        });

        mRootView.label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province, city and area are joined with no separator. submit1 sends the result
                // as lawyerArea.
                DialogUIUtils.showChooseAddressPickView(DaGuanSiOrderXieZuoActivity.this, new ChooseAddressPickViewUtil.ChooseAddressListener() {
                    @Override
                    public void onSelect(String province, String city, String area) {
                        mRootView.location.setText(province + city + area);
                    }
                });
            }
        });

        // Start and end times are stored only as the text DateUtil.getYearDate makes from the
        // picked date. Commit checks that the text is not empty and sends it as is. A cancelled
        // picker changes nothing.
        mRootView.label6.setOnClickListener((v) -> {
            DialogUIUtils.showTimePicker(DaGuanSiOrderXieZuoActivity.this, new BaseListener<Date>() {
                @Override
                public void onSuccess(Date date) {
                    String yearDate = DateUtil.getYearDate(date.getTime());
                    mRootView.startTime.setText(yearDate);
                }

                @Override
                public void onFailed() {

                }
            });
        });
        mRootView.label7.setOnClickListener((v) -> {
            DialogUIUtils.showTimePicker(DaGuanSiOrderXieZuoActivity.this, new BaseListener<Date>() {
                @Override
                public void onSuccess(Date date) {
                    String yearDate = DateUtil.getYearDate(date.getTime());
                    mRootView.endTime.setText(yearDate);
                }

                @Override
                public void onFailed() {

                }
            });
        });
        // Sets the place where the case happened. Commit requires it and sends it as occurSite.
        mRootView.label8.setOnClickListener((v) -> {
            DialogUIUtils.showChooseAddressPickView(DaGuanSiOrderXieZuoActivity.this, new ChooseAddressPickViewUtil.ChooseAddressListener() {
                @Override
                public void onSelect(String province, String city, String area) {
                    mRootView.address.setText(province + city + area);
                }
            });
        });

        // These labels only request option lists. The matching getXxxSuccess callback opens the
        // picker and stores the chosen id.
        mRootView.label3.setOnClickListener((v) -> {
            mPresenter.getWorkYears();
        });

        mRootView.label4.setOnClickListener((v) -> {
            mPresenter.getAnJianType();
        });
        mRootView.label51.setOnClickListener((v) -> {
            mPresenter.getAnJianType1();
        });
        mRootView.label5.setOnClickListener((v) -> {
            mPresenter.getYuSuanScope();
        });
        // Paid or unpaid choice. Index 1, the unpaid entry, fixes the budget id to "0", shows 0
        // and locks the budget field and its label. Index 0 clears the id and unlocks both, so
        // commit again needs a budget pick. For example, picking unpaid then paid leaves
        // mSelectYuSuanId "" and commit stops at the budget check.
        mRootView.label41.setOnClickListener((v) -> {
            ArrayList<String> titles = new ArrayList<>();
            titles.add("有偿");
            titles.add("无偿");
            DialogUIUtils.showOneItemPickerView(titles, DaGuanSiOrderXieZuoActivity.this, (i,s)->{
                mRootView.orderType.setText(s);
                if (i == 1) {
                    mSelectYuSuanId = "0";
                    mRootView.budgetScope.setText("0");
                    mRootView.budgetScope.setEnabled(false);
                    mRootView.label5.setClickable(false);
                } else {
                    mSelectYuSuanId = "";
                    mRootView.budgetScope.setText("");
                    mRootView.label5.setClickable(true);
                    mRootView.budgetScope.setEnabled(true);
                }
            });

        });
    }

    /**
     * Titles are built in the same order as bean.data, so picker index i maps back to
     * bean.data.get(i). The chosen id is turned into a string by appending "".
     */
    public void getYuSuanScopeSuccess(YuSuanScopeBean bean) {
        ArrayList<String> titles = new ArrayList<>();
        if (bean != null && bean.data != null && !bean.data.isEmpty()) {
            for (YuSuanScopeBean.DataBean b : bean.data) {
                titles.add(b.scope);
            }
        }
        DialogUIUtils.showOneItemPickerView(titles, DaGuanSiOrderXieZuoActivity.this, (i, s) -> {
            mSelectYuSuanId = bean.data.get(i).id + "";
            mRootView.budgetScope.setText(s);
        });
    }

    /**
     * Titles use the same "min年 - max年" form as setInitialState, so a picked value and a loaded
     * one look alike. For example, minyear 3 and maxyear 5 give "3年 - 5年". Only the id is stored,
     * and it is sent as workYears.
     */
    public void getWorkYearsSuccess(WorkYearsBean bean) {
        ArrayList<String> titles = new ArrayList<>();
        if (bean != null && bean.data != null && !bean.data.isEmpty()) {
            for (WorkYearsBean.DataBean b : bean.data) {
                titles.add(b.minyear + "年 - " + b.maxyear + "年");
            }
        }
        DialogUIUtils.showOneItemPickerView(titles, DaGuanSiOrderXieZuoActivity.this, (i, s) -> {
            mSelectWorkYearsId = bean.data.get(i).id + "";
            mRootView.years.setText(s);
        });
    }

    /**
     * First case-type picker. Its id is sent as adeptBusiness, and its name is shown in the
     * business field.
     */
    public void getAnJianTypeSuccess(ListBean bean) {
        ArrayList<String> titles = new ArrayList<>();
        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
            for (CaseBean b : bean.getData()) {
                titles.add(b.getName());
            }
        }
        DialogUIUtils.showOneItemPickerView(titles, DaGuanSiOrderXieZuoActivity.this, (i, s) -> {
            mSelectAnJianTypeId = bean.getData().get(i).getId() + "";
            mRootView.business.setText(s);
        });
    }

    /**
     * Second case-type picker. Its id is sent as body.type, and commit refuses to run without it.
     */
    public void getAnJian1TypeSuccess(ListBean bean) {
        ArrayList<String> titles = new ArrayList<>();
        if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
            for (CaseBean b : bean.getData()) {
                titles.add(b.getName());
            }
        }
        DialogUIUtils.showOneItemPickerView(titles, DaGuanSiOrderXieZuoActivity.this, (i, s) -> {
            mSelectAnJianType2Id = bean.getData().get(i).getId() + "";
            mRootView.anJianType1.setText(s);
        });
    }

    /**
     * Registers this activity for record-finish and playback callbacks before initialising the
     * recorder.
     */
    private void initMediaManagerLy() {
        mAudioMediaManager = new AudioMediaManager();
        mAudioMediaManager.setMediaManagerLyListener(this);
        mAudioMediaManager.initRecord();
    }

    /**
     * The local lists become the adapters' data. From here on, all code reads and edits them
     * through getData().
     */
    private void initRecycleView() {
        List<MediaBean> mImageFileList = new ArrayList<>();
        List<MediaBean> mVideoFileList = new ArrayList<>();
        List<MediaBean> mFileFileList = new ArrayList<>();
        List<MediaBean> mReasonsFileList = new ArrayList<>();
        ArrayList<MediaBean> audioFileList = new ArrayList<>();
        mImageAdapter = new SelectedFileAdapter(mImageFileList);
        mVideoAdapter = new SelectedFileAdapter(mVideoFileList);
        mFileAdapter = new SelectedFileAdapter(mFileFileList);
        mReasonsFileAdapter = new SelectedFileAdapter(mReasonsFileList);
        mAudioAdapter = new SelectedFileAdapter(audioFileList);

        mRootView.recyclerViewImage.setAdapter(mImageAdapter);
        mRootView.recyclerViewVideo.setAdapter(mVideoAdapter);
        mRootView.recyclerViewFile.setAdapter(mFileAdapter);
        mRootView.recyclerViewAudio.setAdapter(mAudioAdapter);
        mRootView.recyclerViewReasons.setAdapter(mReasonsFileAdapter);

        // each list ends with an "add" item; selected media are inserted before it
        mImageFileList.add(new MediaBean(null, 2));
        mVideoFileList.add(new MediaBean(null, 3));
        mFileFileList.add(new MediaBean(null, 5));
        mReasonsFileList.add(new MediaBean(null, 6));
        // The placeholders were added after setAdapter, so each adapter has to be told about them.
        mFileAdapter.notifyDataSetChanged();
        mVideoAdapter.notifyDataSetChanged();
        mImageAdapter.notifyDataSetChanged();
        mReasonsFileAdapter.notifyDataSetChanged();
        // All five adapters share one handler, and onItemChildClick tells them apart by reference.
        mImageAdapter.setOnItemChildClickListener(this);
        mVideoAdapter.setOnItemChildClickListener(this);
        mFileAdapter.setOnItemChildClickListener(this);
        mAudioAdapter.setOnItemChildClickListener(this);
        mReasonsFileAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Inserts at size - 1 so the "add" placeholder stays last. For example, [add] becomes [new,
     * add], and [a, add] becomes [a, new, add]. The type picks the list: 2 images, 3 videos, 5
     * files, 6 proof. Other values change nothing, and audio never comes through here because its
     * list has no placeholder to keep last.
     */
    public void addImageVideoFileItem(MediaBean mediaBean, int type) {
        switch (type) {
            case 2:
                mImageAdapter.getData().add(mImageAdapter.getData().size() - 1, mediaBean);
                mImageAdapter.notifyDataSetChanged();
                break;
            case 3:
                mVideoAdapter.getData().add(mVideoAdapter.getData().size() - 1, mediaBean);
                mVideoAdapter.notifyDataSetChanged();
                break;
            case 5:
                mFileAdapter.getData().add(mFileAdapter.getData().size() - 1, mediaBean);
                mFileAdapter.notifyDataSetChanged();
                break;
            case 6:
                mReasonsFileAdapter.getData().add(mReasonsFileAdapter.getData().size() - 1, mediaBean);
                mReasonsFileAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Copies mOldData into the text fields and chosen ids, splits its comma-joined media fields
     * into the old-URL lists, and rebuilds each media list from them.
     */
    private void setInitialState() {

        mRootView.location.setText(mOldData.lawyerArea);
        if (!TextUtils.isEmpty(mOldData.minyear) && !TextUtils.isEmpty(mOldData.maxyear))
            mRootView.years.setText(mOldData.minyear + "年 - " + mOldData.maxyear + "年");
        // Copying the ids straight from the order lets commit succeed without picking again in the
        // budget or case-type pickers.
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

        String img = mOldData.img;
        String video = mOldData.video;
        String audio = mOldData.audio;
        String file = mOldData.file;
        String freeImg = mOldData.certificate;

        // Each split result replaces the old list, so URLs from a previously loaded order do not
        // reach the next submit.
        oldImageFilePathHttp = ExtKt.splitBy(img, ",");
        oldVideoFilePathHttp = ExtKt.splitBy(video, ",");
        oldAudioFilePathHttp = ExtKt.splitBy(audio, ",");
        oldFilePathHttp = ExtKt.splitBy(file, ",");
        oldFreeFilePathHttp = ExtKt.splitBy(freeImg, ",");

        // Each list is cleared, given its placeholder first, and then filled through
        // addImageVideoFileItem, which inserts before the placeholder, so the placeholder ends up
        // last again.
        mImageAdapter.getData().clear();
        mImageAdapter.getData().add(new MediaBean(null, 2));
        for (String s : oldImageFilePathHttp) {
            // A server item keeps its URL as the real path. The "http" prefix is how the upload
            // chain skips it and how delete knows to remove its URL from the old list.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 11), 2);
        }
        mImageAdapter.notifyDataSetChanged();

        mVideoAdapter.getData().clear();
        mVideoAdapter.getData().add(new MediaBean(null, 3));
        for (String s : oldVideoFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 12), 3);
        }
        mVideoAdapter.notifyDataSetChanged();


        // Audio gets no placeholder. Items are appended in URL order, and their duration text is
        // left empty.
        mAudioAdapter.getData().clear();
        for (String s : oldAudioFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            MediaBean mb = new MediaBean(localMedia, 13);
            mb.audioDuration = "";
            mAudioAdapter.getData().add(mb);
        }
        mAudioAdapter.notifyDataSetChanged();

        mFileAdapter.getData().clear();
        mFileAdapter.getData().add(new MediaBean(null, 5));
        for (String s : oldFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 14), 5);
        }
        mFileAdapter.notifyDataSetChanged();


        mReasonsFileAdapter.getData().clear();
        mReasonsFileAdapter.getData().add(new MediaBean(null, 6));
        for (String s : oldFreeFilePathHttp) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(s);
            addImageVideoFileItem(new MediaBean(localMedia, 15), 6);
        }
        mReasonsFileAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the order passed by startActivity. Without the extra, mOldData stays null until an
     * order is picked.
     */
    @Override
    public void getData() {
        Intent it = getIntent();
        if (it != null) {
            mOldData = (DaGuansiBody) it.getSerializableExtra("data");
        }
    }

    @Override
    public void getIntentData() {

    }

    /**
     * Requests page 1 with a limit of 2000 for the logged-in user, in one call, and the picker
     * shows what comes back.
     */
    private void getMyOrders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("limit", "2000");
        map.put("page", "1");
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        mPresenter.getOrders(map);
    }

    /**
     * Sets the header to mTitle. Returning true keeps the header shown.
     */
    @Override
    public boolean showHeader() {
        mHeaderTitle.setText(mTitle);
        return true;
    }

    @Override
    public void onRecordStart() {

    }

    /**
     * Ignores a recording with no media. The item is added through runOnUiThread because adapter
     * changes must happen on the main thread, and it is appended at the end since the audio list
     * has no placeholder.
     */
    @Override
    public void onRecordFinish(final MediaBean mediaBean) {
        if (mediaBean == null || mediaBean.mLocalMedia == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAudioAdapter.getData().add(mediaBean);
                mAudioAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Marks as playing only the row at currentAudioPlayPosition and clears the rest, so a single
     * row shows as playing.
     */
    @Override
    public void onAudioStartPlay() {
        for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
            mAudioAdapter.getData().get(i).playing = currentAudioPlayPosition == i;
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the playing flag on every audio row.
     */
    @Override
    public void onAudioStopPlay() {
        for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
            mAudioAdapter.getData().get(i).playing = false;
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on anything that is not an EditText clears focus from the EditText children directly
     * inside parentLayout. Nested fields are not reached.
     */
    @Override
    public void onClick(View v) {
        if (!(v instanceof EditText)) {
            for (int i = 0; i < mRootView.parentLayout.getChildCount(); i++) {
                View child = mRootView.parentLayout.getChildAt(i);
                if (child instanceof EditText) {
                    child.clearFocus();
                }
            }
        }

        // The years field only shows a hint. The actual picker opens from label3.
        if (v == mRootView.years) {
            showToast("从业年数");
        } else if (v == mRootView.record) {
            recordClick();
        } else if (v == mRootView.commit) {
            // A recording still in progress is not in the audio list yet, so it would be left out.
            // Playback is stopped before the uploads begin.
            if (mAudioMediaManager.isRecording) {
                showToast("当前正在录音中，请先结束后再提交");
                return;
            }
            mAudioMediaManager.stopAudioPlay();
            // Checks run in this order, and the first one that fails shows its toast and stops the
            // commit. Location, work years, business and the free reason are not checked.
            if (mOldData == null) {
                showToast("请选择订单");
                return;
            }

            if (TextUtils.isEmpty(mSelectYuSuanId)) {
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

            // A fresh progress dialog is created for each commit, and upLoadImages then starts the
            // chain.
            initProgressDialog();
            if (mProgressDialogUpload != null && !mProgressDialogUpload.isShowing())
                mProgressDialogUpload.show();

            upLoadImages();
        }
    }

    /**
     * First link of the upload chain: images, then videos, audio, other files, proof files, and
     * finally submit(). Each link starts the next one from its own success and nothing-to-upload
     * paths, so exactly one path per link must call the next; a failure stops the chain. A new media type
     * has to be spliced in the same way, or submit() is never reached.
     */
    private void upLoadImages() {
        // Emptying all five builders here means a retry after a failed upload does not append to
        // URLs left from the earlier attempt.
        for (StringBuilder urls : new StringBuilder[]{mHttpImages, mHttpVideos, mHttpAudios, mHttpFiles, mHttpFreeFiles}) urls.setLength(0);
        List<MediaBean> data = mImageAdapter.getData();
        // The image list holds its placeholder, which the filter below skips because its
        // mLocalMedia is null. Only local paths are gathered, and when there are none the chain
        // goes straight on with the old URLs.
        if (data == null || data.isEmpty()) {
            dealOldImages();
            uploadVideo();
            return;
        } else {
            ArrayList<File> imageFiles = new ArrayList<>();
            for (MediaBean b : data) {
                if (b == null || b.mLocalMedia == null || TextUtils.isEmpty(b.mLocalMedia.getRealPath()))
                    continue;
                // Items that start with "http" are already on the server. Their URLs are added by
                // dealOldImages, not uploaded again.
                if (!b.mLocalMedia.getRealPath().startsWith("http"))
                    imageFiles.add(new File(b.mLocalMedia.getRealPath()));
            }
            if (imageFiles.isEmpty()) {
                dealOldImages();
                uploadVideo();
                return;
            }
            RetrofitUtil.getInstance().uploadFiles(imageFiles, new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void success(ArrayList<String> httpPath) {
                    // The returned URLs are joined with commas and no trailing comma. For example,
                    // ["u1", "u2"] gives "u1,u2".
                    if (httpPath != null) {
                        for (int i = 0; i < httpPath.size(); i++) {
                            mHttpImages.append(httpPath.get(i));
                            if (i < httpPath.size() - 1)
                                mHttpImages.append(",");
                        }
                    }
                    LogUtils.error("上传图片成功", GsonUtil.objectToJson(httpPath));
                    // Old URLs go after the new ones, so the image field lists new uploads first
                    // and then kept server images.
                    dealOldImages();
                    uploadVideo();
                }

                @Override
                public void failed(String code) {
                    LogUtils.error("上传图片失败", code);
                    // Failure ends the chain here. submit is not reached, and the builders keep
                    // their partial content until the next commit empties them.
                    uploadFailed("上传图片失败");
                }

                @Override
                public void progress(int pos, double percent, double speed) {
                    // Progress may be reported off the main thread, so the dialog update is posted
                    // to it.
                    runOnUiThread(() -> updateUpload(pos, percent, "图片"));
                }
            });
        }
    }

    /**
     * Appends the kept old URLs and adds one joining comma only when the builder already holds new
     * URLs. For example, "n1" with old [o1, o2] becomes "n1,o1,o2", while an empty builder becomes
     * "o1,o2". An empty old list leaves the builder unchanged.
     */
    private void dealOldImages() {
        for (int i = 0; i < oldImageFilePathHttp.size(); i++) {
            if (i == 0 && mHttpImages.length() > 0) {
                mHttpImages.append(",");
            }
            mHttpImages.append(oldImageFilePathHttp.get(i));
            if (i < oldImageFilePathHttp.size() - 1)
                mHttpImages.append(",");
        }
    }

    /**
     * pos is zero-based, so it is shown plus one. percent is scaled by 100 to fit the dialog's
     * maximum of 100; for example, 0.42 shows as 42. Nothing changes when the dialog is not
     * showing.
     */
    private void updateUpload(int pos, double percent, String type) {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.setMessage("正在上传第片" + (pos + 1) + "个" + type);
            mProgressDialogUpload.setProgress((int) (percent * 100));
        }
    }

    /**
     * Horizontal bar from 0 to 100 that the user cannot cancel, so the chain cannot be interrupted
     * from the dialog.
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
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing()) {
            mProgressDialogUpload.dismiss();
        }
        showToast(message);
    }

    /**
     * Second link. It follows the same rules as upLoadImages for the video list and hands over to
     * uploadAudio.
     */
    private void uploadVideo() {
        List<MediaBean> data = mVideoAdapter.getData();
        if (data == null || data.isEmpty()) {
            dealOldVideos();
            uploadAudio();
            return;
        } else {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean b : data) {
                if (b == null || b.mLocalMedia == null || TextUtils.isEmpty(b.mLocalMedia.getRealPath()))
                    continue;
                if (!b.mLocalMedia.getRealPath().startsWith("http"))
                    files.add(new File(b.mLocalMedia.getRealPath()));
            }
            if (files.isEmpty()) {
                dealOldVideos();
                uploadAudio();
                return;
            }
            RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void success(ArrayList<String> httpPath) {
                    if (httpPath != null) {
                        for (int i = 0; i < httpPath.size(); i++) {
                            mHttpVideos.append(httpPath.get(i));
                            if (i < httpPath.size() - 1)
                                mHttpVideos.append(",");
                        }
                    }
                    LogUtils.error("上传视频成功", GsonUtil.objectToJson(httpPath));
                    dealOldVideos();
                    uploadAudio();
                }

                @Override
                public void failed(String code) {
                    LogUtils.error("上传视频失败", code);
                    uploadFailed("上传视频失败");
                }

                @Override
                public void progress(int pos, double percent, double speed) {
                    runOnUiThread(() -> updateUpload(pos, percent, "视频"));
                }
            });
        }
    }

    /**
     * Same joining rule as dealOldImages, applied to the kept video URLs.
     */
    private void dealOldVideos() {
        for (int i = 0; i < oldVideoFilePathHttp.size(); i++) {
            if (i == 0 && mHttpVideos.length() > 0) {
                mHttpVideos.append(",");
            }
            mHttpVideos.append(oldVideoFilePathHttp.get(i));
            if (i < oldVideoFilePathHttp.size() - 1)
                mHttpVideos.append(",");
        }
    }

    /**
     * Third link. The audio list has no placeholder, so it can be truly empty; the first branch
     * handles that and still moves on to uploadOtherFiles.
     */
    private void uploadAudio() {
        List<MediaBean> data = mAudioAdapter.getData();
        if (data == null || data.isEmpty()) {
            dealOldAudios();
            uploadOtherFiles();
            return;
        } else {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean b : data) {
                if (b == null || b.mLocalMedia == null || TextUtils.isEmpty(b.mLocalMedia.getRealPath()))
                    continue;
                if (!b.mLocalMedia.getRealPath().startsWith("http"))
                    files.add(new File(b.mLocalMedia.getRealPath()));
            }
            if (files.isEmpty()) {
                dealOldAudios();
                uploadOtherFiles();
                return;
            }
            RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void success(ArrayList<String> httpPath) {
                    if (httpPath != null) {
                        for (int i = 0; i < httpPath.size(); i++) {
                            mHttpAudios.append(httpPath.get(i));
                            if (i < httpPath.size() - 1)
                                mHttpAudios.append(",");
                        }
                    }
                    LogUtils.error("上传录音成功", GsonUtil.objectToJson(httpPath));
                    dealOldAudios();
                    uploadOtherFiles();
                }

                @Override
                public void failed(String code) {
                    LogUtils.error("上传录音失败", code);
                    uploadFailed("上传录音失败");
                }

                @Override
                public void progress(int pos, double percent, double speed) {
                    runOnUiThread(() -> updateUpload(pos, percent, "录音"));
                }
            });
        }
    }

    /**
     * Same joining rule as dealOldImages, applied to the kept audio URLs.
     */
    private void dealOldAudios() {
        for (int i = 0; i < oldAudioFilePathHttp.size(); i++) {
            if (i == 0 && mHttpAudios.length() > 0) {
                mHttpAudios.append(",");
            }
            mHttpAudios.append(oldAudioFilePathHttp.get(i));
            if (i < oldAudioFilePathHttp.size() - 1)
                mHttpAudios.append(",");
        }
    }

    /**
     * Fourth link, for the file list, filled by the file picker through onActivityResult. It hands
     * over to uploadFreeReasonrFiles.
     */
    private void uploadOtherFiles() {
        List<MediaBean> data = mFileAdapter.getData();
        if (data == null || data.isEmpty()) {
            dealOldFiles();
            uploadFreeReasonrFiles();
            return;
        } else {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean b : data) {
                if (b == null || b.mLocalMedia == null || TextUtils.isEmpty(b.mLocalMedia.getRealPath()))
                    continue;
                if (!b.mLocalMedia.getRealPath().startsWith("http"))
                    files.add(new File(b.mLocalMedia.getRealPath()));
            }
            if (files.isEmpty()) {
                dealOldFiles();
                uploadFreeReasonrFiles();
                return;
            }
            RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void success(ArrayList<String> httpPath) {
                    if (httpPath != null) {
                        for (int i = 0; i < httpPath.size(); i++) {
                            mHttpFiles.append(httpPath.get(i));
                            if (i < httpPath.size() - 1)
                                mHttpFiles.append(",");
                        }
                    }
                    LogUtils.error("上传其他文件成功", GsonUtil.objectToJson(httpPath));
                    dealOldFiles();
                    uploadFreeReasonrFiles();
                }

                @Override
                public void failed(String code) {
                    LogUtils.error("上传其他文件失败", code);
                    uploadFailed("上传其他文件失败");
                }

                @Override
                public void progress(int pos, double percent, double speed) {
                    runOnUiThread(() -> updateUpload(pos, percent, "文件"));
                }
            });
        }
    }

    /**
     * Same joining rule as dealOldImages, applied to the kept file URLs.
     */
    private void dealOldFiles() {
        for (int i = 0; i < oldFilePathHttp.size(); i++) {
            if (i == 0 && mHttpFiles.length() > 0) {
                mHttpFiles.append(",");
            }
            mHttpFiles.append(oldFilePathHttp.get(i));
            if (i < oldFilePathHttp.size() - 1)
                mHttpFiles.append(",");
        }
    }

    /**
     * Last upload link, for the proof list. Each of its success and nothing-to-upload paths calls
     * submit once.
     */
    private void uploadFreeReasonrFiles() {
        List<MediaBean> data = mReasonsFileAdapter.getData();
        if (data == null || data.isEmpty()) {
            dealOldFreeFiles();
            submit();
            return;
        } else {
            ArrayList<File> files = new ArrayList<>();
            for (MediaBean b : data) {
                if (b == null || b.mLocalMedia == null || TextUtils.isEmpty(b.mLocalMedia.getRealPath()))
                    continue;
                if (!b.mLocalMedia.getRealPath().startsWith("http"))
                    files.add(new File(b.mLocalMedia.getRealPath()));
            }
            if (files.isEmpty()) {
                dealOldFreeFiles();
                submit();
                return;
            }
            RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
                @Override
                public void success(ArrayList<String> httpPath) {
                    if (httpPath != null) {
                        for (int i = 0; i < httpPath.size(); i++) {
                            mHttpFreeFiles.append(httpPath.get(i));
                            if (i < httpPath.size() - 1)
                                mHttpFreeFiles.append(",");
                        }
                    }
                    LogUtils.error("上传免费证明文件成功", GsonUtil.objectToJson(httpPath));
                    dealOldFreeFiles();
                    submit();
                }

                @Override
                public void failed(String code) {
                    LogUtils.error("上传免费证明文件失败", code);
                    uploadFailed("上传免费证明文件失败");
                }

                @Override
                public void progress(int pos, double percent, double speed) {
                    runOnUiThread(() -> updateUpload(pos, percent, "证明"));
                }
            });
        }
    }

    /**
     * Same joining rule as dealOldImages, applied to the kept proof URLs, which are sent as
     * certificate.
     */
    private void dealOldFreeFiles() {
        for (int i = 0; i < oldFreeFilePathHttp.size(); i++) {
            if (i == 0 && mHttpFreeFiles.length() > 0) {
                mHttpFreeFiles.append(",");
            }
            mHttpFreeFiles.append(oldFreeFilePathHttp.get(i));
            if (i < oldFreeFilePathHttp.size() - 1)
                mHttpFreeFiles.append(",");
        }
    }

    /**
     * Replaces the upload dialog with the loading indicator, then builds the list of audio paths
     * whose durations go into the body.
     */
    private void submit() {
        if (mProgressDialogUpload != null && mProgressDialogUpload.isShowing())
            mProgressDialogUpload.dismiss();
        LoadingUtil.getInstance().showLoading();

        DaGuansiBody body = new DaGuansiBody();
        List<MediaBean> data = mAudioAdapter.getData();
        List<String> paths = new ArrayList<>();
        // Only local audio paths are taken from the adapter; server audio is added from
        // oldAudioFilePathHttp, which by now holds only the server items still shown.
        for (MediaBean m : data) {
            if (m.mLocalMedia == null || TextUtils.isEmpty(m.mLocalMedia.getRealPath())
                    || m.mLocalMedia.getRealPath().startsWith("http"))
                continue;
            paths.add(m.mLocalMedia.getRealPath());
        }
        paths.addAll(oldAudioFilePathHttp);
        // Durations are read for every audio path, local first and then http, in the order of
        // the audio field, before the body is sent.
        // With no audio, the body goes out without audioTime.
        if (!paths.isEmpty()) {
            mAudioMediaManager.getAudioTimes(paths, new BaseListener.SimpleListener<String>() {
                @Override
                public void onSuccess(String data) {
                    body.audioTime = data;
                    submit1(body);
                }
            });
        } else {
            submit1(body);
        }
    }

    /**
     * Fills the rest of the body from the views, the chosen ids and the five URL builders, then
     * hands it to the presenter. audioTime has already been set when there was audio.
     */
    private void submit1(DaGuansiBody body) {
        LoadingUtil.getInstance().cancelLoading();

        body.lawyerArea = mRootView.location.getText().toString();
        body.freeReason = mRootView.reasons.getText().toString();

        body.type = mSelectAnJianType2Id;
        body.userId = UserInfo.Companion.getUser().getUserId();
        body.workYears = mSelectWorkYearsId;
        body.adeptBusiness = mSelectAnJianTypeId;
        // anType is always "1" on this screen.
        body.anType = "1";
        body.scopePrice = mSelectYuSuanId;
        body.startTime = mRootView.startTime.getText().toString();
        body.endTime = mRootView.endTime.getText().toString();
        body.occurSite = mRootView.address.getText().toString();
        body.personName = mRootView.majorRoleName.getText().toString();
        body.caseCourse = mRootView.process.getText().toString();
        body.expectResult = mRootView.result.getText().toString();

        // These strings come from the upload chain. An empty builder sends an empty string, so
        // that media type is cleared on the order.
        body.img = mHttpImages.toString();
        body.video = mHttpVideos.toString();
        body.audio = mHttpAudios.toString();
        body.file = mHttpFiles.toString();
        body.certificate = mHttpFreeFiles.toString();

        // The order number is taken from the text set by the order picker, not from mOldData.
        body.orderNum = mRootView.orderNum.getText().toString();
        mPresenter.daGuanSiEdit(body);
    }

    /**
     * Requests storage and recording permissions on every tap. The record button's selected state
     * decides whether this tap starts or stops recording, and a refusal only shows a toast.
     */
    private void recordClick() {
        AppUtils.requestPermission(new BaseListener.SimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean granted) {
                super.onSuccess(granted);
                if (granted) {
                    // All requested permissions are granted
                    if (!mRootView.record.isSelected()) {
                        // The recorder is initialised again before each start, and the button
                        // shows "stop" in red while recording.
                        mAudioMediaManager.initRecord();
                        mAudioMediaManager.startRecordAudio();

                        mRootView.record.setSelected(true);
                        mRootView.record.setText("结束录音");
                        MyColorUtils.setSrcTint(mRootView.recordIcon, R.color.red_DB1B3A);

                    } else {
                        // Restores the start label and the main tint, stops recording and clears
                        // the selected state.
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
     * Child clicks on media rows. In the lists with a placeholder, the last position is the "add"
     * tile and opens a picker; any other position is deleted or previewed depending on which view
     * was tapped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.hideSoftKeyboard(DaGuanSiOrderXieZuoActivity.this);
        // Taps on any other child view match neither flag and do nothing.
        boolean delete = view.getId() == R.id.imgDelete;
        boolean preview = view.getId() == R.id.image;

        if (adapter == mImageAdapter) {
            if (mImageAdapter.getData().size() - 1 == position) {
                PicSelectorUtils.selectPic(this, false, data -> {
                    for (LocalMedia l : data) {
                        addImageVideoFileItem(new MediaBean(l, 11), 2);
                    }
                });
            } else {
                if (delete) {
                    // For a server item, the first matching URL is also removed from the old list,
                    // so dealOldImages stops sending it. A local item is just dropped from the
                    // adapter.
                    if (mImageAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int find = -1;
                        for (int i = 0; i < oldImageFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldImageFilePathHttp.get(i), mImageAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                find = i;
                                break;
                            }
                        }
                        if (find > -1)
                            oldImageFilePathHttp.remove(find);
                    }
                    // Removing at position after the URL search matters, because the search reads
                    // the item at that same position.
                    mImageAdapter.getData().remove(position);
                    mImageAdapter.notifyDataSetChanged();
                } else if (preview) {
                    FilePreviewActivity.startActivityPic(this, mImageAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        } else if (adapter == mVideoAdapter) {
            if (mVideoAdapter.getData().size() - 1 == position) {
                selectVideo();
            } else {
                if (delete) {
                    if (mVideoAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int find = -1;
                        for (int i = 0; i < oldVideoFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldVideoFilePathHttp.get(i), mVideoAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                find = i;
                                break;
                            }
                        }
                        if (find > -1)
                            oldVideoFilePathHttp.remove(find);
                    }
                    mVideoAdapter.getData().remove(position);
                    mVideoAdapter.notifyDataSetChanged();
                } else if (preview) {
                    FilePreviewActivity.startActivityVideo(this, mVideoAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        } else if (adapter == mFileAdapter) {
            // The add tile asks for files with request code 1, and onActivityResult puts the
            // result into this list.
            if (mFileAdapter.getData().size() - 1 == position) {
                selectFile(1);
            } else {
                if (delete) {
                    if (mFileAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int find = -1;
                        for (int i = 0; i < oldFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldFilePathHttp.get(i), mFileAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                find = i;
                                break;
                            }
                        }
                        if (find > -1)
                            oldFilePathHttp.remove(find);
                    }
                    mFileAdapter.getData().remove(position);
                    mFileAdapter.notifyDataSetChanged();
                } else if (preview) {
                    MediaBean b = mFileAdapter.getData().get(position);
                    LogUtils.error("选择文件----：" + b.mLocalMedia.getRealPath());
                    FilePreviewActivity.startActivityFile(this, b.mLocalMedia.getRealPath());
                }
            }
        } else if (adapter == mAudioAdapter) {
            // The audio list has no add tile, so every position is a real recording or server
            // audio.
            if (delete) {
                if (mAudioAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                    int find = -1;
                    for (int i = 0; i < oldAudioFilePathHttp.size(); i++) {
                        if (TextUtils.equals(oldAudioFilePathHttp.get(i), mAudioAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                            find = i;
                            break;
                        }
                    }
                    if (find > -1)
                        oldAudioFilePathHttp.remove(find);
                }
                // If the row being deleted is the one playing, playback is stopped before it
                // leaves the list.
                if (currentAudioPlayPosition == position) {
                    mAudioMediaManager.stopAudioPlay();
                }
                mAudioAdapter.getData().remove(position);
                mAudioAdapter.notifyDataSetChanged();
            } else if (preview) {
                // The position is stored before playAudio so that onAudioStartPlay marks this row
                // as playing.
                currentAudioPlayPosition = position;
                mAudioMediaManager.playAudio(mAudioAdapter.getData().get(position).mLocalMedia.getRealPath());
            }
        } else if (adapter == mReasonsFileAdapter) {
            // The proof list takes images from the picture picker and inserts them into list 6, in
            // front of its placeholder.
            if (mReasonsFileAdapter.getData().size() - 1 == position) {
                PicSelectorUtils.selectPic(this, false, data -> {
                    for (LocalMedia l : data) {
                        addImageVideoFileItem(new MediaBean(l, 11), 6);
                    }
                });
            } else {
                if (delete) {
                    if (mReasonsFileAdapter.getData().get(position).mLocalMedia.getRealPath().startsWith("http")) {
                        int find = -1;
                        for (int i = 0; i < oldFreeFilePathHttp.size(); i++) {
                            if (TextUtils.equals(oldFreeFilePathHttp.get(i), mReasonsFileAdapter.getData().get(position).mLocalMedia.getRealPath())) {
                                find = i;
                                break;
                            }
                        }
                        if (find > -1)
                            oldFreeFilePathHttp.remove(find);
                    }
                    mReasonsFileAdapter.getData().remove(position);
                    mReasonsFileAdapter.notifyDataSetChanged();
                } else if (preview) {
                    // Proof items open in the shared image preview, not in FilePreviewActivity.
                    AppUtils.previewImage(this, mReasonsFileAdapter.getData().get(position).mLocalMedia);
                }
            }
        }
    }

    /**
     * Picks with the flag set to true and inserts each result as type 12 into the video list.
     */
    private void selectVideo() {
        PicSelectorUtils.selectPic(this, true, data -> {
            for (LocalMedia l : data) {
                addImageVideoFileItem(new MediaBean(l, 12), 3);
            }
        });
    }

    /**
     * The code is passed on as the request code. onActivityResult sends code 1 to the file list
     * and code 2 to the proof list.
     */
    private void selectFile(int code) {
        PicSelectorUtils.selectFile(this, code);
    }

    /**
     * Only results with RESULT_OK are used. The chosen paths are read from
     * "extra_result_selection", wrapped as LocalMedia, and inserted before the placeholder of the
     * list that matches the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data.getStringArrayListExtra("extra_result_selection") != null) {
                    ArrayList<String> files = data.getStringArrayListExtra("extra_result_selection");
                    StringBuilder mPaths = new StringBuilder();
                    for (String s : files) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(s);
                        // Type 14 matches the type setInitialState uses for server files, so
                        // picked and loaded files share one kind.
                        MediaBean b = new MediaBean(localMedia, 14);
                        LogUtils.error("选择文件0000：" + b.mLocalMedia.getRealPath());
                        mPaths.append(s).append("\n");
                        addImageVideoFileItem(b, 5);
                    }
                }
            } else if (requestCode == 2) {
                if (data.getStringArrayListExtra("extra_result_selection") != null) {
                    ArrayList<String> files = data.getStringArrayListExtra("extra_result_selection");
                    StringBuilder mPaths = new StringBuilder();
                    for (String s : files) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(s);
                        // Picked paths become type 15 items in the proof list, the same type used
                        // for loaded proof files.
                        MediaBean b = new MediaBean(localMedia, 15);
                        LogUtils.error("选择文件0000：" + b.mLocalMedia.getRealPath());
                        mPaths.append(s).append("\n");
                        addImageVideoFileItem(b, 6);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder and player made in initMediaManagerLy.
        mAudioMediaManager.release();
    }
}
