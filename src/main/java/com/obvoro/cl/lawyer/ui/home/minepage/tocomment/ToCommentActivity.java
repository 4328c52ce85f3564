/*
 * Collects a star rating and a written review for a lawyer on one litigation case and submits
 * them, closing the screen once the server accepts them. setListener reads lawyerId and litigateId
 * from the launching intent and wires the rating bar and submit button. saveData builds the
 * request map, ToCommentPresenter sends it, and the presenter calls setData when the reply
 * succeeds.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.tocomment;

import android.text.TextUtils;
import android.view.View;

import com.obvoro.cl.lawyer.base.BaseActivity;
import com.obvoro.cl.lawyer.databinding.ActivityTocommentBinding;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ToCommentActivity extends BaseActivity<ActivityTocommentBinding, ToCommentPresenter> {

    /**
     * Starts at 5, so a submit without touching the bar sends "5.0"; a rating of four stars sends
     * "4.0".
     */
    private float getScore = 5f;
    private String lawyerId = "";
    private String litigateId = "";


    @Override
    public void setListener() {
        lawyerId = getIntent().getStringExtra("lawyerId");
        litigateId = getIntent().getStringExtra("litigateId");
        // The bar is made editable with a step of one, so scores move in whole stars.
        mRootView.ratingbar.setIsIndicator(false);
        mRootView.ratingbar.setStepSize(1);
        mRootView.ratingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar materialRatingBar, float v) {
                LogUtils.d("TAG","-----------------start"+v);
                getScore = v;
            }
        });


        mRootView.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text blocks the submit with a toast, so a rating alone
                // is never sent.
                if(TextUtils.isEmpty(mRootView.etCxt.getText().toString().trim())){
                    ToastUtil.ShowShortToast("请输入您的评价");
                    return;
                }
                saveData();
            }
        });
    }

    private void saveData() {
        HashMap<String,String> map=new HashMap<>();
        map.put("content",mRootView.etCxt.getText().toString().trim());
        map.put("grade",getScore+"");
        map.put("lawyerId",lawyerId);
        map.put("litigateId",litigateId);
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        LogUtils.d("----------pa: "+map);
        mPresenter.httpSaveData(map);
    }

    public void setData() {
        finish();
    }

    @Override
    public void getData() {

    }

    @Override
    public boolean showHeader() {
        mHeaderTitle.setText("评价页面");
        return true;
    }
}
