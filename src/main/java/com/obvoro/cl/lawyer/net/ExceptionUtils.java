/*
 * Turns network failures into toast text or into code and message pairs. handleException
 * classifies a Throwable as an HTTP status or as one of three local codes (931 for timeouts, 932
 * for host or connection problems, 933 for anything else) and hands the pair to the callback. The
 * int overload of handleOtherError maps those same codes to toast text. The Throwable overload
 * toasts straight from the exception type.
 */
package com.obvoro.cl.lawyer.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obvoro.cl.lawyer.utils.LogUtils;
import com.obvoro.cl.lawyer.utils.ToastUtil;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * @描述 异常处理类  提示信息
 */
public class ExceptionUtils {

    private static final Gson GSON = new Gson();

    public static synchronized void handleErrorCode(Context context, String code, String msg) {
        if (context == null || TextUtils.isEmpty(code)) {
            return;
        }
    }

    /**
     * Only timeouts and unknown hosts get their own text; any other Throwable, including a
     * ConnectException, is logged a second time and shown as error_unkown.
     */
    public static void handleOtherError(Context context, Throwable e) {
        String msg = String.valueOf(e);
        LogUtils.error(ExceptionUtils.class, "handleOtherError: " + msg);
        String text;
        if (e instanceof java.net.SocketTimeoutException) {
            text = "timeout";
        } else if (e instanceof UnknownHostException) {
            text = "unkown_host";
        } else {
            msg = String.valueOf(e);
            LogUtils.error(ExceptionUtils.class, "handleOtherError unkown error: " + msg);
            text = "error_unkown";
        }

        ToastUtil.ShowShortToast(text);

    }

    /**
     * Codes 931 to 933 are the ones handleException produces; any code not listed, such as 401 or
     * 502, falls through to the 404 text, and 932 shows the same text as 933.
     */
    public static void handleOtherError(Context context, int errorCode, String errorMsg) {
        String text;
        switch (errorCode) {
            case 933:
                text = "unknown";
                break;
            case 931:
                text = "timeout";
                break;
            case 932:
                text = "unknown";
                break;
            case 500:
                text = "500";
                break;
            case 404:
                text = "404";
                break;
            case 403:
                text = "403";
                break;
            default:
                text = "404";
                break;
        }

        ToastUtil.ShowShortToast(text);
    }

    /**
     * HTTP errors keep their status code and message; for other errors the type is checked first
     * and then the message text, so a wrapped exception whose message mentions TimeoutException
     * still maps to 931.
     */
    public static <T> void handleException(Context context, Throwable e, AbsCallBack<T> absCallBack) {
        BaseResponse response = new BaseResponse();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            String msg = exception.message();
            response.code = String.valueOf(code);
            response.msg = msg;
        } else {
            String msg = e.getMessage();
            // Guards each contains call below so that a null message from getMessage does not
            // throw here.
            boolean hasMsg = !TextUtils.isEmpty(msg);
            if (e instanceof SocketTimeoutException || (hasMsg && msg.contains("TimeoutException"))) {
                response.code = String.valueOf(931);
                response.msg = msg;

            } else if (e instanceof UnknownHostException || (hasMsg && msg.contains("UnknownHost"))) {
                response.code = String.valueOf(932);
                response.msg = msg;

            } else if (e instanceof ConnectException || (hasMsg && msg.contains("ConnectException")) ||
                    (hasMsg && msg.contains("Connection"))) {
                // Any message containing Connection lands here, so refused connections share code
                // 932 with unknown hosts.
                response.code = String.valueOf(932);
                response.msg = msg;
            } else if (e instanceof NoRouteToHostException) {
                response.code = String.valueOf(932);
                response.msg = msg;
            } else {
                response.code = String.valueOf(933);
                response.msg = msg;

            }
        }
        // Nothing is shown to the user here; the callback alone decides what to do with the code,
        // and it runs even when e carries no message.
        absCallBack.onFailed(response.code, response.msg);


    }

}
