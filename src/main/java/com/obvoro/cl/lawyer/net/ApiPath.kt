/*
 * Collects server endpoint paths as compile-time constants. Every path is relative, starting with
 * ls/api/ and having no host or leading slash, so a caller must join it to a base URL. Because
 * const vals are inlined where they are used, a changed value reaches only code compiled against
 * it. Paths with a braced segment are templates filled per request, and a few carry a fixed query
 * string. One entry is an Int rather than a path.
 */
package com.obvoro.cl.lawyer.net

public object ApiPath {

    /**
     * The braced {ids} segment must be replaced before the request is sent; updateLsVideo is this
     * same path without that segment.
     */
    const val delVideos="ls/api/video/{ids}"
    const val getVideoDetail="ls/api/video/getDetail"
    /**
     * An Int, not a path string, so it cannot be passed where a path String is expected.
     */
    const val RequestCode_My_Video_To_Add=1
    const val myVideo="ls/api/video/myvideoList"
    const val VideoLectureList="ls/api/video/videoList" //视频列表

    const val yuSuanScope="ls/api/banner/scope"//预算范围


    const val Url_User_fa_biao="ls/api/litigatePrice/fabiaoList"//我的发表

    const val Url_Comment_HeTong_Submit="ls/api/litigatePrice/evaluate"
    const val Url_keyword="ls/api/gaunjian/chiList"
    /**
     * Uses the litigate base, while many other entries here sit under litigatePrice, including
     * daGuanSi_Edit.
     */
    const val daGuanSi="ls/api/litigate"
    const val Url_laywer_order_zhongbiao="ls/api/litigatePrice/myPriceZ"
    const val Url_laywer_order_xiezuo="ls/api/litigatePrice/xiezuoNum"
    const val Url_laywer_order_xiezuo_detail="ls/api/litigatePrice/detailByNum"
    const val Url_my_xieuzo="ls/api/litigatePrice/xiezuoorder"
    const val Url_laywer_order_xiezuo_submit="ls/api/litigatePrice/saveXiezuo"
    const val Url_daShang_info="ls/api/reward/messageList"
    const val Url_order_cancel="ls/api/litigatePrice/quxiao"
    const val Url_save_contract="ls/api/contract"
    const val Url_Free_Documents="ls/api/writ/writList"//文书模板
    const val Url_share_em_info="ls/api/qrcode"//分享
    const val Url_tixian="ls/api/withdrawal/apply"//提现
    const val Url_home_markers="ls/api/user/homeList"//首页地图接口加刷新

    const val Url_Lawyer_dashang_history="ls/api/reward/rewardDetail"
    const val Url_Lawyer_daShang="ls/api/reward/memberpay"
    const val Url_Lawyer_daShang_by_qianbao="ls/api/reward/balancepay"
    const val Url_Lawyer_buy_vip_by_wall="ls/api/vip/balancepay"
    const val Url_Lawyer_chongzhi="ls/api/balance/recharge/payOrder"
    const val Url_Lawyer_buy_vip="ls/api/vip/memberpay"
    const val Url_Lawyer_get_vip_price="ls/api/vip/memberList"
    const val Url_Lawyer_Creat_Order_menber="ls/api/vip/createOrder"
    const val Url_Lawyer_Creat_Order_chongzhi="ls/api/balance/recharge/createOrder"
    const val Url_Lawyer_Creat_Order_dashang="ls/api/reward/rewardOrder"
    /**
     * Same string as Url_Info_Balance, so both names reach one endpoint; editing only one of them
     * splits the two.
     */
    const val Url_Lawyer_get_balance="ls/api/vip/balance"
    const val Url_User_Service_Page_Item_Msg="ls/api/serve/getUser"
    const val Url_Lawyer_Service_Page_Item_Msg="ls/api/serve/getLawyer"

    const val Url_User_Loaction="ls/api/administer"
    const val Url_User_Loaction_ing="ls/api/litigatePrice/myPriceList"
    const val Url_User_Loaction_diudan="ls/api/litigatePrice/myPriceDiu"


    const val Url_Laws_orderList="ls/api/litigatePrice/orderList"
    const val Url_Laws_orderList_xiezuo="ls/api/litigatePrice/xiezuoorderList"
    const val Url_Laws_save_price="ls/api/litigatePrice/savePrice"


    const val Url_contact_complete="ls/api/litigatePrice/wancheng"//完成
    const val Url_contact_pay_xianxia_sure="ls/api/litigatePrice/queren"
    const val Url_contact_pay_xianxia="ls/api/litigatePrice/payOrder"//线下确认反馈
    const val Url_contact_pay_creat_order="ls/api/litigatePrice/createOrder"//创建支付订单
    const val Url_order_price_choose="ls/api/litigatePrice/choice"//报价选取
    const val Url_contact_start="ls/api/litigatePrice/startHandle"//开始办理
    const val Url_contact_info="ls/api/litigatePrice/myContractDetail"//获取合同详情
    const val Url_my_contract="ls/api/litigatePrice/myContract"//获取合同列表
    const val Url_order_price_item_detail="ls/api/litigatePrice/baojiainfo"//获取报价详情
    const val Url_order_price_list="ls/api/litigatePrice/litigatePriceList"
    const val Url_home_get_order_num="ls/api/litigatePrice/getOrderCount"//获取订单量
    const val Url_Case_Retrieval="ls/api/case/caseList"
    const val Url_An_Jian_type="ls/api/caseType/caseTypeList"
    const val Url_Laws_Regulations="ls/api/law/lawList"
    const val Url_Title_Headline="ls/api/politics/getList"

    const val Url_User_CaseOrderNum="ls/api/litigatePrice/getOrderNum"

    const val Url_Mes_Read="ls/api/message/duxiaoxi"
    const val Url_Mes_Sys_Read_All="ls/api/message/duall"
    const val Url_Mes_Order="ls/api/message/orderMessageList"
    const val Url_Mes_Order_Num="ls/api/message/getCount"
    const val Url_Mes_System="ls/api/message/messageList"
    const val Url_Mes_System_Mes_Num="ls/api/message/getxiaoxi"
    /**
     * The {id} segment is filled with a single id per request, unlike the {ids} paths elsewhere in
     * this object.
     */
    const val Url_Mes_Detial="ls/api/message/info/{id}"


    const val Url_WaiLian="ls/api/banner/wailian"


    const val Url_Lawyer_Collection="ls/api/collect/collectSave"
    const val Url_Lawyer_times="ls/api/consult/lawyer"
    const val Url_republish="ls/api/litigatePrice/fabu"
    const val Url_Lawyer_Detial="ls/api/user/lawyerdetail"
    const val Url_Logout="ls/api/out"
    const val Url_Lawyer_Collection_Count="ls/api/collect/getCount"
    /**
     * Shares the {ids} template form with delVideos; the other collect paths here use the same
     * collect base without a placeholder.
     */
    const val Url_Lawyer_Collection_Cancel="ls/api/collect/{ids}"
    const val Url_Lawyer_Collection_List="ls/api/collect/collectList"
    const val Url_Lawyer_List="ls/api/user/videoList"
    const val Url_Lawyer_Comment_Num="ls/api/appraise/getDataCount"
    const val Url_Lawyer_Comment_List="ls/api/appraise/appraiseList"
    const val Url_Comment_Submit="ls/api/appraise"

    const val Url_Lawyer_List_By_Nmae="ls/api/user/lawyerName"


    const val Url_sendHeadline="ls/api/politics/politicsList"


    const val Url_Lawyer_vip_club_pic="ls/api/huiyuan/detail"
    /**
     * This and the next four constants hit one xieyi endpoint and differ only by the fixed id in
     * the query string, so each document needs its own constant.
     */
    const val Url_Lawyer_yinsizhengce="ls/api/banner/xieyi?id=4"
    const val Url_Lawyer_version_info="ls/api/banner/xieyi?id=2"
    const val Url_Lawyer_about_us="ls/api/banner/xieyi?id=1"
    const val Url_Lawyer_baojia="ls/api/banner/xieyi?id=5"
    const val Url_Lawyer_yonghuxieyi="ls/api/banner/xieyi?id=3"

    /**
     * The {id} segment is filled per request; Url_Info_Save and Url_Info_modify below use the same
     * user base with no placeholder.
     */
    const val Url_Info_Detial="ls/api/user/info/{id}"
    const val Url_Info_Save="ls/api/user/updateuser"
    const val Url_Info_modify="ls/api/user/updatemess"
    /**
     * Identical to Url_Lawyer_get_balance.
     */
    const val Url_Info_Balance="ls/api/vip/balance"
    const val Url_Info_Balance_history="ls/api/balance/recharge/accountDetail"

    const val Url_System_List="ls/api/systemSet/systemSetList"

    const val getZFDetail="ls/api/politics/getDetail"
    const val sendSmsCode="ls/api/sendMsm"
    /**
     * Differs from the user/login path declared in Api, which has no ls/api prefix.
     */
    const val login="ls/api/login"
    const val getBanner="ls/api/banner/bannerList"
    const val serviceList="ls/api/service/serviceList"
    const val workYears="ls/api/year/yearList"
    /**
     * Same path as delVideos minus the {ids} segment, so only that segment tells the two apart.
     */
    const val updateLsVideo="ls/api/video"
    const val daGuanSi_Edit="ls/api/litigatePrice/updateanjian"
    const val feedBack="ls/api/opinion"

}
