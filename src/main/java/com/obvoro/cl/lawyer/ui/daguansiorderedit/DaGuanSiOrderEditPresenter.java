/*
 * Connects DaGuanSiOrderEditActivity to DaGuanSiOrderEditModel the same way the submission
 * presenter does: each method starts a request, registers its Disposable with addSubscribe and
 * forwards the result to the activity in mView. On a successful edit the screen closes itself and
 * a toast confirms the change. Only the edit request reports failures; the lookup requests ignore
 * them. getAnJianType and getAnJianType1 fetch one list for two different activity handlers.
 */
package com.obvoro.cl.lawyer.ui.daguansiorderedit;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.utils.ToastUtil;

public class DaGuanSiOrderEditPresenter extends BasePresenter<DaGuanSiOrderEditActivity, DaGuanSiOrderEditModel> {

    public void daGuanSiEdit(DaGuansiBody bean){
        addSubscribe(mModel.daGuanSiEdit(bean, new AbsCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view reference is checked so that a reply arriving after the screen is gone
                // neither finishes nor toasts.
                if (mView.get() != null) {
                    // The activity is finished before the toast is shown. ToastUtil is called
                    // statically, so the toast does not depend on the closing activity.
                    mView.get().finish();
                    ToastUtil.ShowShortToast("提交成功");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // The message from the callback is appended to the prefix, so the user sees why
                // the edit was rejected.
                ToastUtil.ShowShortToast("提交失败：" + msg);
            }
        }));
    }

    public void getYuSuanScope(){
        addSubscribe(mModel.getYuSuanScope(new AbsCallBack<YuSuanScopeBean>() {
            @Override
            public void onSuccess(YuSuanScopeBean bean) {
                mView.get().getYuSuanScopeSuccess(bean);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        }));
    }

    public void getWorkYears(){
        addSubscribe(mModel.getWorkYears(new AbsCallBack<WorkYearsBean>() {
            @Override
            public void onSuccess(WorkYearsBean bean) {
                mView.get().getWorkYearsSuccess(bean);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        }));
    }
    public void getAnJianType(){
        addSubscribe(mModel.getAnJianType(new AbsCallBack<ListBean>() {
            @Override
            public void onSuccess(ListBean bean) {
                mView.get().getAnJianTypeSuccess(bean);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        }));
    }
    /**
     * Same request as getAnJianType; the result goes to getAnJian1TypeSuccess instead, so one list
     * can fill a second handler on the screen.
     */
    public void getAnJianType1(){
        addSubscribe(mModel.getAnJianType(new AbsCallBack<ListBean>() {
            @Override
            public void onSuccess(ListBean bean) {
                mView.get().getAnJian1TypeSuccess(bean);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        }));
    }
}
