/*
 * Same shape as BidingItemBean: the constructor stores a row type and a DaGuansiBody, and
 * getItemType hands that type to a multi-type adapter to pick the row layout.
 */
package com.obvoro.cl.lawyer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the contract lists; the item type is the contract status 0..5.
 */
public class ContractItemBean implements MultiItemEntity {

    public int mItemType;
    public DaGuansiBody mData;

    public ContractItemBean(int itemType, DaGuansiBody data) {
        mItemType = itemType;
        mData = data;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
