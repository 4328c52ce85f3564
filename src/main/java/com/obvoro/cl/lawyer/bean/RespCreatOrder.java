/*
 * Response holder for a created order, returning its order number and id as Strings.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

public class RespCreatOrder implements Serializable {

    public String code;
    public String msg;
    public Item data;

    public static class Item {
        public String orderNo;
        public String id;
    }
}
