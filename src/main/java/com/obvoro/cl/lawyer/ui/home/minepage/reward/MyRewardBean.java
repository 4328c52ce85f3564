/*
 * Plain serializable holder for a response with msg, code and a list of id/name entries.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.reward;

import java.io.Serializable;
import java.util.List;

public class MyRewardBean implements Serializable {

    public String msg;
    public String code;
    public List<Bean> data;

    public static class Bean implements Serializable {

        public String id;
        public String name;
    }

}
