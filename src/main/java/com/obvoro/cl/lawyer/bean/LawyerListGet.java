/*
 * Query parameters held entirely as public Strings, numbers included, so page, limit, lowNum and
 * highNum are sent as text; fields left unset stay null.
 */
package com.obvoro.cl.lawyer.bean;

/**
 * Query of the lawyer list; hstatus is the sort (1 overall, 2 distance, 3 score), jingDu/weiDu the
 * viewer's longitude/latitude, lowNum/highNum the years range.
 */
public class LawyerListGet {

    public String userId;
    public String hstatus;
    public String jingDu;
    public String weiDu;
    public String limit;
    public String page;
    public String province;
    public String city;
    public String county;
    public String lowNum;
    public String highNum;
    public String adeptDomain;
}
