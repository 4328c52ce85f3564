/*
 * Connects DaGuanSiActivity to DaGuansiModel. Each public method starts one request, hands the
 * Disposable to addSubscribe and forwards the result to the activity held in mView. Only commit
 * reports failure, as a toast with the message from the callback; the three lookup requests leave
 * failures silent. getAnJianType and getAnJianType1 fetch the same list but deliver it to
 * different activity methods.
 */
package com.obvoro.cl.lawyer.ui.daguansi;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.utils.ToastUtil;

public class DaGuansiPresenter extends BasePresenter<DaGuanSiActivity, DaGuansiModel> {

    /**
     * The activity's submitSuccess runs only while the view reference still holds it, because the
     * reply can arrive after the screen has gone.
     */
    public void commit(DaGuansiBody bean){
        addSubscribe(mModel.daGuanSi(bean, new AbsCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView.get() != null) {
                    mView.get().submitSuccess();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // The failure toast comes from the static ToastUtil, so it appears whether or not
                // the activity is still present.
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
     * Same request as getAnJianType; only the receiving method on the activity differs, which lets
     * one list feed two separate handlers.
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
