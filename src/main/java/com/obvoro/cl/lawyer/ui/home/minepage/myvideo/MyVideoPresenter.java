/*
 * Connects the video screen to its model. Each request's Disposable is registered through
 * addSubscribe, and each result or failure is forwarded to the matching activity method. getData
 * feeds setData or getVideoFailed, and delVideos feeds delVideoSuccess or delVideoFailed.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideo;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;

public class MyVideoPresenter extends BasePresenter<MyVideoActivity, MyVideoModel> {

    public void getData(int page) {
        addSubscribe(mModel.getList(page, new AbsCallBack<VideoLectureBean>() {
            @Override
            public void onFailed(String failCode, String failMsg) {
                mView.get().getVideoFailed(failCode, failMsg);
            }

            @Override
            public void onSuccess(VideoLectureBean videoBean) {
                mView.get().setData(videoBean);
            }
        }));
    }

    /**
     * moduleId is the comma-separated id list built by the activity from the selected records.
     */
    public void delVideos(String moduleId) {
        addSubscribe(mModel.delVideos(moduleId, new AbsCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.get().delVideoSuccess(response);
            }

            @Override
            public void onFailed(String failCode, String failMsg) {
                mView.get().delVideoFailed(failCode, failMsg);
            }
        }));
    }
}
