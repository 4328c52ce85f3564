/*
 * Supplies the Retrofit base URL from the lawyer.baseUrl system property, falling back to a fixed
 * default address when that property is unset.
 */
package com.obvoro.cl.lawyer.net;

public class BaseUrlConfig {
    public static final int TYPE_PRO = 3;//生产环境
    public static final int TYPE_DEV = 2;//开发环境
    public static final int TYPE_TEST = 1; //测试环境

    public static String getBaseUrl() {

        String urlStr = "";
        urlStr = System.getProperty("lawyer.baseUrl", "https://www.legal-service.example/sc-api/");

        return urlStr;
    }

}
