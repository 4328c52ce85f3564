/*
 * Response holder with a String code rather than an int, a message and a list of entries carrying
 * name, image, lon and lan as doubles, labs and score.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class AskListBean implements Serializable {

    public String code;
    public String msg;
    public List<Bean> data;

    public static class Bean implements Serializable {

        public String name;
        public String image;
        public double lon;
        public double lan;
        public List<String> labs;
        public String score;
    }
}
