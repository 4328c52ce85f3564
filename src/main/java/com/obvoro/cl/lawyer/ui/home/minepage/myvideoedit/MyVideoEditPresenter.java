/*
 * Connects the edit activity to its model. updateVideoInfo passes the record to the model's update
 * and registers the returned Disposable through addSubscribe. It routes success to the activity's
 * updateSuccess, and failure to updateFailed with the error code and message.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myvideoedit;

import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoLectureBean;

public class MyVideoEditPresenter extends BasePresenter<MyVideoEditActivity, MyVideoEditModel> {

    public void updateVideoInfo(VideoLectureBean.PageBean.RecordsBean videoLectureBean) {
        addSubscribe(mModel.update(
                videoLectureBean,
                new AbsCallBack<VideoLectureBean.PageBean.RecordsBean>() {
                    @Override
                    public void onSuccess(VideoLectureBean.PageBean.RecordsBean videoLectureBeans) {
                        // The activity is reached through mView.get(), so the callback acts on
                        // whatever view reference the base presenter holds when the response
                        // arrives.
                        mView.get().updateSuccess(videoLectureBeans);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        mView.get().updateFailed(code, message);
                    }
                })
        );
    }

    public void getVideoDetail(String id) {
    }
}
