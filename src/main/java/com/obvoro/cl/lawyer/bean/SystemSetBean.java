/*
 * Records are a plain list with no lookup, so finding the text for one type means walking the list
 * and comparing type.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Settings texts of ls/api/systemSet/systemSetList; type is the page title the text belongs to.
 */
public class SystemSetBean implements Serializable {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean implements Serializable {

        public int total;
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable {
            public String type;
            public String content;
        }
    }
}
