/*
 * Fetches the lawyer list through GoldLawyerModel, turns the raw JSON string into LawyerItemBean
 * objects by hand, and passes the list to the GoldLawyerActivity view. Records are read from
 * page.records. A response without that path gives an empty list, not an error. Parse errors are
 * caught and printed, and every successful response still ends in setList with whatever beans were
 * built before the error. Only a failed request reaches setDataFailed.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.LawyerItemBean;
import com.obvoro.cl.lawyer.bean.LawyerListGet;
import com.obvoro.cl.lawyer.dialogui.IfJsonNull;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoldLawyerPresenter extends BasePresenter<GoldLawyerActivity, GoldLawyerModel> {

    public void getLawyerList(LawyerListGet lawyerGet) {
        mModel.httpGetList(lawyerGet, new AbsCallBack<String>() {
            @Override
            public void onSuccess(String baseBean) {
                LogUtils.d("-------response: " + baseBean);

                // The list is created before the try, so beans parsed before any exception still
                // reach the view.
                List<LawyerItemBean> mList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(baseBean);
                    // Both has checks guard the nested lookup. If page or records is missing, the
                    // loop is skipped and the list stays empty.
                    if (object.has("page") && object.getJSONObject("page").has("records")) {
                        JSONArray array = object.getJSONObject("page").getJSONArray("records");
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject innerObject = array.getJSONObject(i);
                            // Each of these fields falls back to an empty string when its key is
                            // absent. getString also turns numeric JSON values into text, so a
                            // numeric grade or juli still arrives as a string.
                            String id = innerObject.has("id") ? innerObject.getString("id") : "";
                            String photo = innerObject.has("photo") ? innerObject.getString("photo") : "";
                            String realName = innerObject.has("realName") ? innerObject.getString("realName") : "";
                            String officeName = innerObject.has("officeName") ? innerObject.getString("officeName") : "";
                            String practiceNum = innerObject.has("practiceNum") ? innerObject.getString("practiceNum") : "";
                            String grade = innerObject.has("grade") ? innerObject.getString("grade") : "";
                            String juli = innerObject.has("juli") ? innerObject.getString("juli") : "";
                            String adeptDomain = innerObject.has("adeptDomain") ? innerObject.getString("adeptDomain") : "";
                            String adeptYewu = innerObject.has("adeptYewu") ? innerObject.getString("adeptYewu") : "";

                            LawyerItemBean bean = new LawyerItemBean();
                            bean.setId(id);
                            // These fields go through IfJsonNull.isObjectEmpty with the record and
                            // the key, not the has check used above, so their handling of missing
                            // keys is decided there.
                            bean.setOnlineType(IfJsonNull.isObjectEmpty(innerObject, "onlineType"));
                            bean.setJuli(juli);
                            bean.setPetName(IfJsonNull.isObjectEmpty(innerObject, "petName"));
                            bean.setPhoto(photo);
                            bean.setPracticeNum(practiceNum);
                            bean.setGrade(grade);
                            bean.setAdeptDomain(adeptDomain);
                            bean.setAdeptYewu(adeptYewu);
                            bean.setTelPhone(IfJsonNull.isObjectEmpty(innerObject, "telPhone"));
                            bean.setType(IfJsonNull.isObjectEmpty(innerObject, "type"));
                            bean.setIsReal(IfJsonNull.isObjectEmpty(innerObject, "isReal"));
                            bean.setCreateTime(IfJsonNull.isObjectEmpty(innerObject, "createTime"));
                            bean.setLongitude(IfJsonNull.isObjectEmpty(innerObject, "longitude"));
                            bean.setLatitude(IfJsonNull.isObjectEmpty(innerObject, "latitude"));
                            bean.setStatus(IfJsonNull.isObjectEmpty(innerObject, "status"));
                            bean.setRealName(realName);
                            bean.setOfficeName(officeName);
                            bean.setCurriculumVitae(IfJsonNull.isObjectEmpty(innerObject, "curriculumVitae"));
                            bean.setQualificationNum(IfJsonNull.isObjectEmpty(innerObject, "qualificationNum"));
                            bean.setJob(IfJsonNull.isObjectEmpty(innerObject, "job"));
                            bean.setProvince(IfJsonNull.isObjectEmpty(innerObject, "province"));
                            bean.setCity(IfJsonNull.isObjectEmpty(innerObject, "city"));
                            bean.setCounty(IfJsonNull.isObjectEmpty(innerObject, "county"));
                            bean.setCardFront(IfJsonNull.isObjectEmpty(innerObject, "cardFront"));
                            bean.setCardRear(IfJsonNull.isObjectEmpty(innerObject, "cardRear"));
                            bean.setCertification(IfJsonNull.isObjectEmpty(innerObject, "certification"));
                            bean.setBalance(IfJsonNull.isObjectEmpty(innerObject, "balance"));
                            bean.setReason(IfJsonNull.isObjectEmpty(innerObject, "reason"));
                            bean.setShouchang(IfJsonNull.isObjectEmpty(innerObject, "shouchang"));

                            mList.add(bean);
                        }
                    }
                } catch (Exception e) {
                    // Any JSON error, such as page or a record not being an object, stops parsing
                    // at that point. The exception is only printed and never reaches the view.
                    e.printStackTrace();
                }

                // Runs after parsing for every successful response, so the view gets an empty or
                // partial list when nothing matched or parsing stopped early.
                mView.get().setList(mList);
            }

            @Override
            public void onFailed(String code, String msg) {
                // Only the message is passed on to the view; the failure code is not used.
                mView.get().setDataFailed(msg);
            }
        });
    }
}
