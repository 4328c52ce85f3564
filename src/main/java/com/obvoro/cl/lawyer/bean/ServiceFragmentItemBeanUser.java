/*
 * Response holder for a two-level list: each group has a groupId and name, and each of its
 * children also carries a groupId alongside its own icon, name and id.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 服务Fragment 页面 adapter 的 列表的bean
 */
public class ServiceFragmentItemBeanUser implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int groupId;
        public String name;
        public List<ChildrenBean> children;

        public static class ChildrenBean implements Serializable {
            public int groupId;
            public String icon;
            public String name;
            public int id;
        }
    }
}
