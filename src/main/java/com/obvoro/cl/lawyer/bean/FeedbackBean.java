/*
 * All fields are Strings set directly; there is no constructor and no getters.
 */
package com.obvoro.cl.lawyer.bean;

/**
 * Body of POST ls/api/opinion; type "0" feedback, "1" bug.
 */
public class FeedbackBean {

    public String content;
    public String type;
    public String img;
}
