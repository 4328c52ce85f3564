/*
 * code and total have no getters, so from outside only msg and page.records can be reached.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged lawyer list of ls/api/user/videoList and ls/api/user/lawyerName.
 */
public class LawyerListBean implements Serializable {

    private int code;
    private String msg;
    private PageBean page;

    public String getMsg() {
        return msg;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {

        private int total;
        private List<LawyerItemBean> records;

        public List<LawyerItemBean> getRecords() {
            return records;
        }
    }
}
