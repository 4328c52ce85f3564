/*
 * Response envelope whose page holds total and a list of OrderBean message rows. Fields are
 * public, but only page and records have getters at the outer levels.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged order messages of ls/api/message/orderMessageList.
 */
public class MesOrderBean implements Serializable {

    public int code;
    public String msg;
    public PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {

        public int total;
        public List<OrderBean> records;

        public List<OrderBean> getRecords() {
            return records;
        }

        /**
         * type: 1 bid, 2 money arrived, 3/4/5 contract; orderid is the case id, priceid the bid id;
         * status "1" means read.
         */
        public static class OrderBean implements Serializable {

            /**
             * content, createTime, orderNum and status have getters, while type, orderid and
             * priceid are read directly as public fields.
             */
            public String content;
            public String createTime;
            public String orderNum;
            /**
             * status is text, so the read state is tested with "1".equals(status), which is false
             * for null too.
             */
            public String status;
            public String type;
            public String orderid;
            public String priceid;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
