/*
 * Response holder listing entries with id, rank, a minyear and maxyear pair kept as Strings, and
 * creattime.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class WorkYearsBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String rank;
        public String maxyear;
        public String minyear;
        public String creattime;
    }
}
