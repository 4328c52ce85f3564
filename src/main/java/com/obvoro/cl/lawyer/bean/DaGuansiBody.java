package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * 大官司- 任务单相关实体
 * 已进行完的大官司 和进行中 共用的详情 实体
 */
public class DaGuansiBody implements Serializable {
    /**
     * Every field is a String, even numbers, times and flags, so compare them as text.
     */
    public String id;
    public String img;
    public String name;
    public String anType; //案件类型, 民商审 之类的
    public String adeptBusiness; //擅长业务 如 合同 债务纠纷之类的
    public String business;
    public String userId; //用户id,发任务的，
    public String description; //描述
    public String createTime; //创建时间
    public String signTime; //签约时间
    public String evaluationTime; //评价完成时间
    public String paymentTime; //支付时间
    public String lawyername; //律师 真实姓名
    public String occurSite; //事发地点
    public String caseCourse; //案件经过
    public String lawyerphoto; //律师头像
    public String usertel; //用户手机
    public String userphoto; //用户头像
    public String userpetname; //用户昵称
    public String lawyerArea; //律师负责区域
    public String workYears; //执业年限
    public String username;//联系人
    public String orderNum;//订单 流水号
    public String litigateId;//委派id
    public String lawyerId;
    public String startTime;//开庭时间
    public String userStatus;//用户关闭 删除任务状态
    public String lawyertel;//律师手机号
    public String price;
    public String budgetPrice;//  "预算金额",
    public String freeReason;// "免费撰写诉状原因"
    public String reason;//任务敬请期待的原因,电话咨询没结束也可以聊
    public String isTaskOver;//是否法律咨询完成,用于敬请期待取消
    public String video;
    public String serviceStartTime;//电话咨询开始
    public String serviceEndTime;//电话咨询结束
    /**
     * Values are compared as text, for example "1" or "2".
     */
    public String payType;//1线下交费,2在线支付',
    public String type;
    public String typeName;
    public String expectResult;
    public String audio;
    public String audioTime;
    public String confirmTime;
    public String certificate;//  "支付凭证",
    public String scopePrice;//"大官司起步价开销",
    public String scope;//"大官司服务范围",
    /**
     * xstatus and hstatus use the same value scheme, listed in their comments.
     */
    public String xstatus;//"共同诉讼状态 需求方0 1 2精彩时刻 3征集人",
    public String hstatus;// "阅读状态 需求方0 1 2精彩时刻 3征集人",
    public String endTime;
    public String file;// 附件
    public String officeName;// 律所名称
    public String practiceNum;// 执业证号
    public String personName;//律师名字
    public String maxyear;//最大执业年限
    public String minyear;//最小执业年限
    /**
     * Here 1 means read and 2 means unread, the reverse of a 0 and 1 style.
     */
    public String xianStatus;// 1已读 2，未读
    public String num;// 律师需要的人数
    public String contractStatus;//1进行中/2完成
    public String choice;
    public String isChoice; //已选定律师
    /**
     * Here 0 means submitted and 1 means not submitted.
     */
    public String voucher;//凭证是否提交,0/已提交/1未提交
    /**
     * page, order, sort and limit sit beside the detail fields in this one shared class.
     */
    public String page;
    public String order;
    public String sort;
    public String limit;
    /**
     * Values 1 to 5 follow the order in this comment, not a plain rising sequence.
     */
    public String status;//2进行中1完成3待付款4已提交凭证待审核5被拒绝凭证
    public String ftype;

}
