/*
 * Pairs a Tencent lbssearch Poi with a selection flag, both set through the constructor.
 */
package com.obvoro.cl.lawyer.bean;

import com.tencent.lbssearch.httpresponse.Poi;

public class MyPoiBean {
    public boolean isSelect;
    public Poi mPoi;


    public MyPoiBean(boolean isSelect, Poi poi) {
        this.isSelect = isSelect;
        this.mPoi = poi;
    }


}
