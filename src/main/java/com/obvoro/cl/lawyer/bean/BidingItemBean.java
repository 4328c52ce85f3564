/*
 * Pairs a row type with its DaGuansiBody so that a multi-type list adapter can pick a layout
 * through getItemType; the constructor sets both public fields.
 */
package com.obvoro.cl.lawyer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the bidding and order lists; the item type picks the row layout.
 */
public class BidingItemBean implements MultiItemEntity {

    public int mItemType;
    public DaGuansiBody mData;

    public BidingItemBean(int itemType, DaGuansiBody data) {
        mItemType = itemType;
        mData = data;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
