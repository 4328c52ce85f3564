/*
 * Envelope whose data is a private list of notices. Each DataBean can only be read, except for
 * isdu, which is the one field with a setter.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * System notices of ls/api/message/messageList; isdu "0" means unread.
 */
public class MesSystemBean implements Serializable {

    public int code;
    public String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String title;
        private String brief;
        private String content;
        private String createTime;
        private String isdu;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getBrief() { return brief; }
        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
        public String getIsdu() { return isdu; }
        /**
         * The setter lets a notice's unread flag be changed in place on the loaded object without
         * reloading the list.
         */
        public void setIsdu(String isdu) { this.isdu = isdu; }
    }
}
