/*
 * Response holder with an int code, a message and a list of history records carrying id, name,
 * time, price, member id and remark.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class DashangHistoryBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public String crtTime;
        public String price;
        public String memberId;
        public String remark;
    }
}
