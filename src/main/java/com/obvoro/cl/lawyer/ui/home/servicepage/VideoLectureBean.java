/*
 * Holds the response of the video list request: a msg and code, then a page with a total count and
 * that page's records. RecordsBean is Serializable and carries one lecture. The adapter reads its
 * title, realName, coverPic and photo, and the list screen passes its id on to the detail screen.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import java.io.Serializable;
import java.util.List;

public class VideoLectureBean {

    public String msg;
    public String code;
    public PageBean page;


    public static class PageBean {

        public int total;
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable {
            public boolean isSelectType;
            public boolean isShow;
            public String id;
            public String title;
            public String coverPic;
            public String practiceNum;
            public String grade;
            public String playNum;
            public String content;
            public String detailImg;
            public String status;
            public String video;
            public String createTime;
            public String realName;
            public String adeptDomain;
            public String photo;
            public String userId;
            public String telPhone;


        }
    }
}
