/*
 * Paged response holder for map markers: each record carries an office name, photo, coordinates
 * and distance, and its type field tells which of two record kinds it is, lawyer or case source,
 * which decides which of the later fields are filled.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMapMarkerBean implements Serializable {
    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean implements Serializable {

        /**
         * total is a String here, while the other paged beans use an int.
         */
        public String total;
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable {

            public String id;
            public String officeName;// 律师事务所名称
            public String photo;
            /**
             * Latitude and longitude are Strings, so they must be parsed before any numeric use,
             * and a null or malformed value fails at that point.
             */
            public String latitude; // 纬度
            public String longitude;// 经度
            public String adeptDomain; //业务领域
            public String juli; //距离
            public String shouchang; //0， 未收藏， 1，收藏
            public String type; //1为律师类型，2为案源 类型
            //案源 有的字段
            public String reason; //追诉原因
            public String status; //追诉状态
            public String createTime; //自由撰写 追诉的时间
            public String city; //自由撰写的案情描述

            public String petName; //昵称
            public String realName; //真实 名字, 自由撰写已不用
            public String telPhone; //手机号, 自由撰写已不用
            public String county;
            public String province;
            public String cardFront;
            public String cardRear;
            public String certification;//执业证书号
        }
    }
}
