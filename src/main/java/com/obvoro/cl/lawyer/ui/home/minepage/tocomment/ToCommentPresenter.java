/*
 * Submits a review through ToCommentModel and reads the raw JSON reply; only a "code" of 200 makes
 * the activity finish through setData.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.tocomment;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ToCommentPresenter extends BasePresenter<ToCommentActivity, ToCommentModel> {


    public void httpSaveData(HashMap<String,String> map) {
        mModel.httpSaveData(map, new AbsCallBack<String>() {
            @Override
            public void onSuccess(String arg) {
                LogUtils.d("-------list: "+arg);
                try {
                    JSONObject jsonObject = new JSONObject(arg);
                    // Any other code, or a reply that is not JSON or lacks "code", leaves the
                    // screen open with no message.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        mView.get().setData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorCode, String msg) {
                // A failed request shows its message as a toast and keeps the screen open, so the
                // user can submit again.
                ToastUtil.ShowShortToast("----msg: "+msg);

            }
        });
    }
}
