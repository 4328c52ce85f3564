/*
 * Records are typed as TieBean from dialogui.bean rather than as a class of this package. page and
 * its records are private behind getters, and total has no getter.
 */
package com.obvoro.cl.lawyer.bean;

import com.obvoro.cl.lawyer.dialogui.bean.TieBean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cases (id and orderNum) of ls/api/litigatePrice/getOrderNum.
 */
public class RequirementNumberBean implements Serializable {

    public int code;
    public String msg;
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {

        private int total;
        private List<TieBean> records;

        public List<TieBean> getRecords() {
            return records;
        }
    }
}
