/*
 * Same page shape as LawyerListBean, but with public fields and no getters; each record is a
 * LawyerItemBean.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged collected lawyers of ls/api/collect/collectList.
 */
public class MyCollectionBean implements Serializable {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean implements Serializable {
        public int total;
        public List<LawyerItemBean> records;
    }
}
