/*
 * page.records holds the CommentBeans of one page and page.total is a separate count; all fields
 * are public and have no getters.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged appraise list of ls/api/appraise/appraiseList.
 */
public class CommentListBean implements Serializable {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean implements Serializable {
        public int total;
        public List<CommentBean> records;
    }
}
