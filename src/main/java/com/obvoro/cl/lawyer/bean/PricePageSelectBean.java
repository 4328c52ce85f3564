/*
 * List item for a multi-type adapter; getItemType always returns TYPE_NORMAL because mType is
 * never changed, and each item carries a message, an id and a selection flag.
 */
package com.obvoro.cl.lawyer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PricePageSelectBean implements MultiItemEntity {
    private int mType = TYPE_NORMAL;
    public static final int TYPE_NORMAL = 1;
    public String msg;
    public int id;

    /**
     * This constructor leaves isSelect at false.
     */
    public PricePageSelectBean(String msg, int id) {
        this.msg = msg;
        this.id = id;
    }

    public PricePageSelectBean(String msg, int id, boolean isSelect) {
        this.msg = msg;
        this.id = id;
        this.isSelect = isSelect;
    }

    public boolean isSelect; //金额选择

    @Override
    public int getItemType() {
        return mType;
    }
}
