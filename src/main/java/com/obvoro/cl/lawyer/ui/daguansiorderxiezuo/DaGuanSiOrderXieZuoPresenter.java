/*
 * Drives the collaboration order screen. Each public method asks the model for one request, passes
 * the returned Disposable to addSubscribe, and on success hands the result to the activity held in
 * mView. Every callback that touches the view first checks mView.get() for null, so a result that
 * arrives after the activity is gone is dropped. The three lookups ignore failures, submission
 * shows a toast, and the order list and order detail forward failures to the view. getOrders
 * parses the raw JSON response itself into a list of order numbers.
 */
package com.obvoro.cl.lawyer.ui.daguansiorderxiezuo;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.DaGuansiBody;
import com.obvoro.cl.lawyer.bean.ListBean;
import com.obvoro.cl.lawyer.bean.WorkYearsBean;
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean;
import com.obvoro.cl.lawyer.bean.YuSuanScopeBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DaGuanSiOrderXieZuoPresenter extends BasePresenter<DaGuanSiOrderXieZuoActivity, DaGuanSiOrderXieZuoModel> {

    public void daGuanSiEdit(DaGuansiBody params) {
        addSubscribe(mModel.daGuanSiEdit(params,new AbsCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                // On success the screen is closed first and the toast is shown after it, and only
                // while the view is still alive.
                if (mView.get() != null) {
                    mView.get().finish();
                    ToastUtil.ShowShortToast("提交成功");
                }
            }

            @Override
            public void onFailed(String errorType, String error) {
                // Unlike the success path, the failure toast is shown whether or not the view
                // still exists.
                ToastUtil.ShowShortToast("提交失败："+error);
            }
        }));
    }

    public void getYuSuanScope() {
        addSubscribe(mModel.getYuSuanScope(new AbsCallBack<YuSuanScopeBean>() {
            @Override
            public void onSuccess(YuSuanScopeBean data) {
                if (mView.get() != null) {
                    mView.get().getYuSuanScopeSuccess(data);
                }
            }

            // A failure here sends nothing to the view, and the same holds for the year and
            // case-type lookups below.
            @Override
            public void onFailed(String errorType, String error) {

            }
        }));
    }

    public void getWorkYears() {
        addSubscribe(mModel.getWorkYears(new AbsCallBack<WorkYearsBean>() {
            @Override
            public void onSuccess(WorkYearsBean data) {
                if (mView.get() != null) {
                    mView.get().getWorkYearsSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorType, String error) {

            }
        }));
    }

    public void getAnJianType() {
        addSubscribe(mModel.getAnJianType(new AbsCallBack<ListBean>() {
            @Override
            public void onSuccess(ListBean data) {
                if (mView.get() != null) {
                    mView.get().getAnJianTypeSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorType, String error) {

            }
        }));
    }

    /**
     * Sends the same request as getAnJianType but delivers the result to getAnJian1TypeSuccess, so
     * the view can tell the two results apart.
     */
    public void getAnJianType1() {
        addSubscribe(mModel.getAnJianType(new AbsCallBack<ListBean>() {
            @Override
            public void onSuccess(ListBean data) {
                if (mView.get() != null) {
                    mView.get().getAnJian1TypeSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorType, String error) {

            }
        }));
    }

    public void getOrders(HashMap<String,String> params) {
        addSubscribe(mModel.getOrders(params,new AbsCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The list is created before the try, so a parse failure still sends whatever
                // order numbers were collected up to that point, possibly none.
                ArrayList<String> list = new ArrayList<>();
                if (mView.get() != null) {
                    try{
                        // Expects an object with a page object that holds a records array, each
                        // record carrying an orderNum string. For example, two records give a
                        // two-item list in server order. A missing key or a wrong type throws and
                        // stops the loop at that record.
                        JSONObject obj = new JSONObject(data);
                        obj = obj.getJSONObject("page");
                        JSONArray records = obj.getJSONArray("records");
                        for (int i=0;i<records.length();i++) {
                            list.add(records.getJSONObject(i).getString("orderNum"));
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called even after a parse exception, so the view gets an empty or partial
                    // list instead of the failure callback.
                    mView.get().getOrdersSuccess(list);
                }
            }

            @Override
            public void onFailed(String errorType, String error) {
                if (mView.get() != null) {
                    mView.get().getOrdersFailed(errorType,error);
                }
            }
        }));
    }

    public void getOrderDetail(String order) {
        HashMap<String,String> params = new HashMap<>();
        // The detail endpoint takes the single order number as the orderNum query parameter.
        params.put("orderNum",order);
        addSubscribe(mModel.getOrderDetail(params,new AbsCallBack<XieZuoOrderBean>() {
            @Override
            public void onSuccess(XieZuoOrderBean data) {
                if (mView.get() != null) {
                    mView.get().getOrderDetailSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorType, String error) {
                if (mView.get() != null) {
                    mView.get().getOrderDetailFailed(errorType,error);
                }
            }
        }));
    }


}
