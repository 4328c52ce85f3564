/*
 * Response holder with an int code, a message and a list of entries, each with an int id, name,
 * rank and creation time.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class AnjianTypeBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String name;
        public String rank;
        public String createTime;
    }
}
