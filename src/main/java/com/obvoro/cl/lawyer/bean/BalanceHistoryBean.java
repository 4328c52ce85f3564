/*
 * Response holder with an int code, a message and a list of records; every record field, price and
 * status included, is kept as a String.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceHistoryBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public String crtTime;
        public String type;
        public String price;
        public String memberId;
        public String status;
    }
}
