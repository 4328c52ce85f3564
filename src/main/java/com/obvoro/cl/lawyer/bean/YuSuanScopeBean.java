/*
 * Response holder with an int code, a message and a list of entries, each with creation time, int
 * id, rank and scope.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class YuSuanScopeBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String createTime;
        public int id;
        public String rank;
        public String scope;
    }
}
