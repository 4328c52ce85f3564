/*
 * Serializable response holder with a code, a message and a list of entries, each carrying a cxt
 * string and an id.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycomment;

import java.io.Serializable;
import java.util.List;

public class MyCommentBean implements Serializable {

    public String code;
    public String msg;
    public List<Bean> data;

    public static class Bean implements Serializable {

        public String cxt;
        public String id;
    }
}
