/*
 * Compile-time constants: environment index 3, debug off, HTTPS certificate checking off.
 */
package com.obvoro.cl.lawyer;

public interface Config {
    /**
     * 当前使用的环境
     */
    int currentBaseUrlEnvironment = 3;

    boolean isDebug = false;


    //Https证书校验
    boolean httpsCerCheck = false;
}
