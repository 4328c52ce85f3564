/*
 * Two public Strings, id and title, with no methods.
 */
package com.obvoro.cl.lawyer.bean;

/**
 * One article title of the search list.
 */
public class TxtBean {

    public String id;
    public String title;
}
