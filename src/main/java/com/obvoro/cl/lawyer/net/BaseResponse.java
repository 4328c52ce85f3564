/*
 * Holds a result code and message; ExceptionUtils fills one per failure and passes both to
 * onFailed.
 */
package com.obvoro.cl.lawyer.net;

import java.io.Serializable;

/**
 Describe: post返回json包装结构基数
 */
public class BaseResponse implements Serializable {
    public String code;
    public String msg;
}
