/*
 * Lets the user write feedback, pick a kind and attach pictures. The pictures sit in a list whose
 * last entry is always a plus tile: tapping the tile opens the picker, and each chosen picture is
 * inserted just before it. On submit, the text and kind go into a FeedbackBean.
 * uploadImagesThenSend uploads the pictures, and only after that does FeedbackPresenter post the
 * bean; its callbacks end in feedBackSuccess or feedBackFailed.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.feedback;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.bean.FeedbackBean;
import com.obvoro.cl.lawyer.bean.MediaBean;
import com.obvoro.cl.lawyer.databinding.ActivityFeedbackBinding;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.ui.FilePreviewActivity;
import com.obvoro.cl.lawyer.ui.adapter.SelectedFileAdapter;
import com.obvoro.cl.lawyer.ui.commitsuccess.CommitSuccessActivity;
import com.obvoro.cl.lawyer.utils.PicSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackPresenter> implements OnItemChildClickListener, View.OnClickListener {

    /**
     * Holds the picture list with the plus tile as its final item, and every index check below
     * relies on that order.
     */
    private SelectedFileAdapter mImageAdapter;

    @Override
    public void setListener() {
        initRecycleView();
        mRootView.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public boolean showHeader() {
        mHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mHeaderTitle.setText("意见反馈");
        mHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.text_msg_33));
        mHeaderLeft.setVisibility(View.VISIBLE);
        mHeaderRight.setVisibility(View.INVISIBLE);
        return true;
    }


    private void initRecycleView() {
        List<MediaBean> imgUrls = new ArrayList<>();
        mImageAdapter = new SelectedFileAdapter(imgUrls);
        mRootView.recyclerViewImage.setAdapter(mImageAdapter);
        // The plus tile has no LocalMedia and type 2, so uploadImagesThenSend skips it because its
        // mLocalMedia is null.
        imgUrls.add(new MediaBean(null, 2));//添加加号
        mImageAdapter.notifyDataSetChanged();
        mImageAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        boolean deleteImage = view.getId() == R.id.imgDelete;
        boolean image = view.getId() == R.id.image;

        if (adapter == mImageAdapter) {
            // The last position is always the plus tile, so any child tap there opens the picker;
            // with [img, img, plus], position 2 opens it while 0 and 1 go to delete or preview.
            if ((adapter.getData().size() - 1) == position) {
                //选择图片
                selectPic();
            } else {
                if (deleteImage) {//删除
                    // Removing shifts the later items down, and the plus tile stays last.
                    mImageAdapter.getData().remove(position);
                    mImageAdapter.notifyDataSetChanged();
                }
                if (image) {//查看大图
                    FilePreviewActivity.startActivityPic(this, mImageAdapter.getData().get(position).mLocalMedia);
                    overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
                }
            }
        }
    }

    private void selectPic() {
        // Each chosen LocalMedia becomes a MediaBean of type 11 and is added as a picture item.
        PicSelectorUtils.selectPic(this, false, list -> {
            for (LocalMedia localMedia : list) {
                addImageVideoFileItem(new MediaBean(localMedia, 11), 2);
            }
        });
    }

    /**
     * @param bean     MediaBean item
     * @param itemType 2表示图片
     */
    public void addImageVideoFileItem(MediaBean bean, int itemType) {
        // Only type 2 is handled and other values are ignored; inserting at size minus one keeps
        // the plus tile last, so [plus] becomes [new, plus] and [a, plus] becomes [a, new, plus].
        if (itemType == 2) {
            mImageAdapter.getData().add(mImageAdapter.getData().size() - 1, bean);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRootView.btnSubmit) {
            // The text is trimmed, so content made only of spaces fails the empty check below.
            String cxt = mRootView.etCxt.getText().toString().trim();
            if (TextUtils.isEmpty(cxt)) {
                showToast("请输入您想要反馈的内容");
                return;
            }
            int checkedRadioButtonId = mRootView.rgType.getCheckedRadioButtonId();
            // The type stays empty when neither button is checked; rbFeedback gives "0" and rbBug
            // gives "1".
            String type = "";
            if (checkedRadioButtonId == R.id.rbFeedback) {
                type = "0";
            } else if (checkedRadioButtonId == R.id.rbBug) {
                type = "1";
            }
            FeedbackBean feedbackBean = new FeedbackBean();
            feedbackBean.content = cxt;
            feedbackBean.type = type;
            // The presenter call is wrapped in a Runnable so it runs only after any pictures are
            // uploaded and img is filled.
            uploadImagesThenSend(this, mImageAdapter.getData(), feedbackBean, () -> mPresenter.feedBack(feedbackBean));
        }
    }

    /**
     * The chosen images are uploaded first; img carries their addresses, joined with commas, and
     * then the feedback is sent. Shared with the report screen, which uses the same form.
     */
    static void uploadImagesThenSend(BaseActivity<?, ?> screen, List<MediaBean> chosen, FeedbackBean feedbackBean, Runnable send) {
        List<File> files = new ArrayList<>();
        for (MediaBean bean : chosen) {
            // Only items that carry a LocalMedia become files, which leaves out the plus tile, and
            // each file path comes from getRealPath.
            if (bean.mLocalMedia != null) files.add(new File(bean.mLocalMedia.getRealPath()));
        }
        // With no pictures the bean is sent at once and img keeps whatever value it already had.
        if (files.isEmpty()) {
            send.run();
            return;
        }
        RetrofitUtil.getInstance().uploadFiles(files, new RetrofitUtil.UpLoadFileListener() {
            @Override
            public void success(ArrayList<String> urls) {
                feedbackBean.img = TextUtils.join(",", urls);
                send.run();
            }

            @Override
            public void failed(String msg) {
                // On failure send never runs, so nothing is posted; the screen stays open and the
                // user can press submit again.
                screen.showToast("图片上传失败：" + msg);
            }

            @Override
            public void progress(int index, double fileProgress, double total) {
            }
        });
    }

    public void feedBackSuccess(BaseResponse res) {
        // Opens the success screen with a title, an icon and a message, then closes this screen.
        CommitSuccessActivity.Companion.startActivity(this, "提交成功", R.mipmap.icon_commit_success, "感谢您的反馈", 0);
        finish();
    }

    public void feedBackFailed(String code, String msg) {
        // The screen stays open with its text and pictures, so the user can submit again.
        showToast("提交失败：" + msg);
    }
}
