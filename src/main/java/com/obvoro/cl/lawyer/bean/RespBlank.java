/*
 * Response holder with a String code whose data wraps a single double balance.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

public class RespBlank implements Serializable  {

    public String code;
    public Blank data;
    public String msg;

    public static class Blank {

        public double balance;
    }
}
