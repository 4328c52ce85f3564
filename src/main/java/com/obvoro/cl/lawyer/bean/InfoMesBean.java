/*
 * Response envelope of code, msg and a DataBean. Every DataBean field is a String, even flags and
 * counts such as vip, status, isReal, grade and online, so readers compare or parse text.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * Profile of ls/api/user/info/{id} and lawyer detail of ls/api/user/lawyerdetail.
 */
public class InfoMesBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * DataBean is Serializable like its envelope, so a whole profile can be put into an Intent
     * extra or a Bundle.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String photo;
        public String vip;
        public String petName;
        public String curriculumVitae;
        public String selfintroduction;
        public String telPhone;
        public String province;
        public String city;
        public String county;
        public String status;
        public String isReal;
        public String reason;
        public String realName;
        public String officeName;
        public String adeptDomain;
        public String adeptYewu;
        public String qualificationNum;
        public String practiceNum;
        public String job;
        public String cardFront;
        public String cardRear;
        public String certification;
        public String grade;
        public String online;
        public String shouchang;
    }
}
