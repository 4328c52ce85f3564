/*
 * Paged response holder whose page holds an int total and a list of DaGuansiBody records.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean implements Serializable {

        public int total;
        public List<DaGuansiBody> records;


    }
}
