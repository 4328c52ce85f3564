/*
 * Public fields with no accessors; data reuses VideoLectureBean's record type, so a detail and a
 * list entry share one shape.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

/**
 * One video of ls/api/video/getDetail, with the uploading lawyer's profile in the record.
 */
public class VideoDatialBean {

    public String code;
    public String msg;
    public VideoLectureBean.PageBean.RecordsBean data;
}
