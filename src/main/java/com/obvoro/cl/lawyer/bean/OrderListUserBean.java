/*
 * Envelope with a private page whose records are quotes: each is a lawyer's price and description
 * joined with that lawyer's profile fields. Every field is a private String with only a getter, so
 * an object cannot be changed once it is filled.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged quotes on one case (ls/api/litigatePrice/litigatePriceList) as the posting user sees them.
 */
public class OrderListUserBean implements Serializable {

    public int code;
    public String msg;
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {

        /**
         * total has no getter, so paging cannot read it through this class.
         */
        private int total;
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * choice "1" this quote is chosen; isOrderChoice/isChoice "0" the case has no chosen quote.
         */
        public static class RecordsBean implements Serializable {

            private String id;
            private String lawyerId;
            /**
             * price is text; summing quotes needs parsing first, and comparing them as strings
             * would put "100" before "20".
             */
            private String price;
            private String description;
            private String juli;
            private String city;
            private String realName;
            private String photo;
            private String telPhone;
            private String grade;
            private String practiceNum;
            private String officeName;
            private String adeptDomain;
            /**
             * choice is about this one quote, while isChoice and isOrderChoice describe the case
             * as a whole, so all three are read together to tell a chosen quote from an open case.
             */
            private String choice;
            private String isChoice;
            private String isOrderChoice;
            private String ftype;

            public String getId() { return id; }
            public String getLawyerId() { return lawyerId; }
            public String getPrice() { return price; }
            public String getDescription() { return description; }
            public String getJuli() { return juli; }
            public String getCity() { return city; }
            public String getRealName() { return realName; }
            public String getPhoto() { return photo; }
            public String getTelPhone() { return telPhone; }
            public String getGrade() { return grade; }
            public String getPracticeNum() { return practiceNum; }
            public String getOfficeName() { return officeName; }
            public String getAdeptDomain() { return adeptDomain; }
            public String getChoice() { return choice; }
            public String getIsChoice() { return isChoice; }
            public String getIsOrderChoice() { return isOrderChoice; }
            public String getFtype() { return ftype; }
        }
    }
}
