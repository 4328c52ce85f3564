/*
 * Connects the list screen to VideoLectureModel. Each httpGetList call starts one request; a
 * success body goes to setData and a failure message to setDataFailed, with the error code
 * dropped.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;

public class VideoLecturePresenter extends BasePresenter<VideoLectureActivity, VideoLectureModel> {

    public void httpGetList(int page, String type) {
        mModel.httpGetList(page, type, new AbsCallBack<VideoLectureBean>() {
            @Override
            public void onSuccess(VideoLectureBean t) {
                mView.get().setData(t);
            }

            @Override
            public void onFailed(String errCode, String msg) {
                mView.get().setDataFailed(msg);
            }
        });
    }
}
