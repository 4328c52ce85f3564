/*
 * Response holder for the detail of one offer: an int code, a message and one data object that
 * merges offer fields such as price, times and status with the lawyer's profile fields.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

public class BaoJiaDetailBean implements Serializable {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        public String id;
        public String img;
        public String price;
        public String expectResult;
        public String description;
        public String occurSite;
        public String startTime;
        /**
         * litigateId and lawyerId are ints here but Strings in BaoJiaBean.RecordsBean, so values
         * moved between the two beans need conversion.
         */
        public int litigateId;
        public int lawyerId;
        public String orderNum;
        public String endTime;
        public String juli;
        /**
         * contractStatus and choice are ints, so an absent value reads as 0.
         */
        public int contractStatus;
        public String createTime;
        public int choice;
        public String caseCourse;
        public String practiceNum;
        public String video;
        public String audio;
        public String realName;
        public String personName;
        public String adeptDomain;
        public String adeptBusiness;
        public String telPhone;
        public String officeName;
        public String grade;
        public String workYears;
        public String lawyerArea;
        public String photo;
        public String city;
        public String file;
    }
}
