/*
 * Paged response holder with an int code and message plus a page holding a total count and a list
 * of records, each describing one price offer from a lawyer together with its contract, selection
 * and office details.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class BaoJiaBean implements Serializable {

    public PageBean page;
    public int code;
    public String msg;

    public static class PageBean implements Serializable {
        public int total;
        public List<RecordsBean> records;


        public static class RecordsBean implements Serializable {

            public String id;
            public String price;//报价金额
            public String litigateId; //发布id
            public String lawyerId;//律师id
            public String orderNum; //订单编号
            /**
             * contractStatus is a String even though its states are numbers, so checks must
             * compare against string values such as "0" or "1", not ints.
             */
            public String contractStatus;  //0/进行中/1完成/2律师拒绝/3律师拒绝理由
            public String isChoice; //固定值1
            public String createTime; //报价时间
            public String description; //律师描述
            public String realName; //律师姓名
            public String adeptDomain; //律师擅长领域
            public String grade; //技能等级
            public String status; //合同同意状态
            public String choice; //报价是否被选中
            public String officeName; //律所名称
            public String photo; //律师头像
            public String juli; //律师事务所 距离
            public String city; //报价为自由撰写的 就用这个
            public String userId;
            public String type;
        }
    }
}
