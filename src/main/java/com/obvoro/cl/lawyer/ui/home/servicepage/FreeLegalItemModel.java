/*
 * Keeps three in-memory lists of sample attachments, for videos, voices and files, and builds or
 * edits them locally without any request. Each load method appends fixed samples and each change
 * method deletes or adds one entry, then the whole list goes to the listener's onSuccess when a
 * listener is given. The video and file lists end with an entry that has only a type and no id,
 * and additions go just before it so it stays last; the voice list appends at the end.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class FreeLegalItemModel extends BaseModel {
    /**
     * The lists live as long as the model and nothing clears them, so a second load call appends
     * another set of samples.
     */
    List<FreeLegalVideoEntity> dataVideo = new ArrayList<>();
    List<FreeLegalVideoEntity> dataVoice = new ArrayList<>();
    List<FreeLegalVideoEntity> dataFile = new ArrayList<>();

    //视频
    public void getListVideo(BaseListener<List<FreeLegalVideoEntity>> listener) {

        for (int i = 0; i < 2; i++) {
            FreeLegalVideoEntity e = new FreeLegalVideoEntity();
            e.setImgCover("https://img0.baidu.com/it/u=3880341262,3308316348&fm=26&fmt=auto&gp=0.jpg");
            e.setId(i + "");
            e.setUrl("");
            e.setmType(0);
            dataVideo.add(e);
        }
        FreeLegalVideoEntity ee = new FreeLegalVideoEntity();
        ee.setmType(0);
        dataVideo.add(ee);
        if (listener != null) {
            listener.onSuccess(dataVideo);
        }
    }

    public void getListVideoChange(String tag, int position, BaseListener<List<FreeLegalVideoEntity>> listener) {
        if (tag.equals("delete")) {
            // Delete removes by index, so the position must lie within the list; any tag other
            // than delete or add changes nothing and just resends the list.
            dataVideo.remove(position);
        } else if (tag.equals("add")) {
            FreeLegalVideoEntity e = new FreeLegalVideoEntity();
            e.setImgCover("https://img1.baidu.com/it/u=2496571732,442429806&fm=26&fmt=auto&gp=0.jpg");
            // The new id is the current size: with two samples plus the trailing entry, size 3
            // gives id 3, inserted at index 2 just before the trailing entry.
            e.setId(dataVideo.size() + "");
            e.setUrl("");
            e.setmType(0);
            dataVideo.add(dataVideo.size() - 1, e);
        }
        if (listener != null) {
            listener.onSuccess(dataVideo);
        }

    }

    //语音
    public void getListVoice(BaseListener<List<FreeLegalVideoEntity>> listener) {

        for (int i = 0; i < 5; i++) {
            FreeLegalVideoEntity e = new FreeLegalVideoEntity();
            e.setId(i + "");
            e.setUrl("");
            // Durations are string concatenations, giving 30 to 34 for i from 0 to 4.
            e.setDuration("3" + i);
            e.setmType(1);
            dataVoice.add(e);
        }
        if (listener != null) {
            listener.onSuccess(dataVoice);
        }
    }

    public void getListVoiceChange(String tag, int position, BaseListener<List<FreeLegalVideoEntity>> listener) {
        if (tag.equals("delete")) {
            dataVoice.remove(position);
        } else if (tag.equals("add")) {
            FreeLegalVideoEntity e = new FreeLegalVideoEntity();
            // Both id and duration are the current size, so after the five samples an add gives id
            // 5 and duration 5, placed at the end.
            e.setId(dataVoice.size() + "");
            e.setUrl("");
            e.setDuration(dataVoice.size() + "");
            e.setmType(1);
            dataVoice.add(dataVoice.size(), e);
        }
        if (listener != null) {
            listener.onSuccess(dataVoice);
        }

    }

    //文件
    public void getListFile(BaseListener<List<FreeLegalVideoEntity>> listener) {

        for (int i = 0; i < 2; i++) {
            FreeLegalVideoEntity e = new FreeLegalVideoEntity();
            e.setId(i + "");
            e.setName(i + "月18日证据整理.pdf");
            e.setmType(2);
            dataFile.add(e);
        }
        FreeLegalVideoEntity ee = new FreeLegalVideoEntity();
        ee.setmType(2);
        dataFile.add(ee);
        if (listener != null) {
            listener.onSuccess(dataFile);
        }
    }

    public void getListFileChange(String tag, int position, BaseListener<List<FreeLegalVideoEntity>> listener) {
        if (tag.equals("delete")) {
            dataFile.remove(position);
        } else if (tag.equals("add")) {
            FreeLegalVideoEntity e = new FreeLegalVideoEntity();
            e.setId(dataFile.size() + "");
            e.setName("05月18日证据整理.pdf");
            e.setmType(2);
            dataFile.add(dataFile.size() - 1, e);
        }
        if (listener != null) {
            listener.onSuccess(dataFile);
        }

    }

}
