/*
 * One row of data for showMdBottomSheet, Serializable so that rows can travel in an Intent or
 * Bundle. Only title has a setter, and only title is displayed by DialogUIUtils.
 */
package com.obvoro.cl.lawyer.dialogui.bean;

import java.io.Serializable;

/**
 * One row of a bottom sheet; id and orderNum come from the server, title is the text shown.
 */
public class TieBean implements Serializable {
    private String id;
    private String orderNum;
    private String title;

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
