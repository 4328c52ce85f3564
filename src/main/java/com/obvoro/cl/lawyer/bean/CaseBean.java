/*
 * id and name have only getters, so nothing in this class sets them; select is the only field set
 * locally. getItemType always returns 1, which puts every case in the same row type of a
 * multi-type adapter.
 */
package com.obvoro.cl.lawyer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One case type; select is the local choice state of the filter grids.
 */
public class CaseBean implements MultiItemEntity, Serializable {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
