/*
 * Response shape of the headline groups: each entry pairs a groupId with a display name.
 * getParamgroupList returns the field as stored, which is null until something sets it.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import java.io.Serializable;
import java.util.List;

/**
 * Headline groups of politics/getList; the list sits at the top level of the response.
 */
public class HeadlineTitleBean implements Serializable {

    private int code;
    private String msg;
    private List<ParamgroupListBean> paramgroupList;

    public List<ParamgroupListBean> getParamgroupList() {
        return paramgroupList;
    }

    public static class ParamgroupListBean implements Serializable {

        /**
         * groupId is kept as a String, so it is passed on exactly as received.
         */
        private String groupId;
        private String name;

        public String getGroupId() { return groupId; }
        public String getName() { return name; }
    }
}
