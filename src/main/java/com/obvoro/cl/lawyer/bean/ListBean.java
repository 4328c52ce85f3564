/*
 * code and msg are public, while data is private and its getter returns the list itself rather
 * than a copy.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Case type list of ls/api/caseType/caseTypeList.
 */
public class ListBean implements Serializable {

    public int code;
    public String msg;
    private List<CaseBean> data;

    public List<CaseBean> getData() {
        return data;
    }
}
