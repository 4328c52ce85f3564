/*
 * Logs each request's URL and body and each response's timing and body, then replaces the response
 * with one whose body is reduced to code, description and data. intercept logs before and after
 * proceeding. It reads the response through a peek, so the real body stays unread for
 * parseNormalResposne. That method consumes the body and passes the text to getNormalRespJson.
 */
package com.obvoro.cl.lawyer.net;

import com.obvoro.cl.lawyer.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggerInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";

    public static final String ELEMENT_DATA = "data";

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // 请求日志拦截
        final Request request = chain.request();

        /*获取请求的时间*/
        long startTime = System.nanoTime();

        // 网络请求打印
        LogUtils.error(TAG, "*********************************************************************************************************************************");
        LogUtils.error(TAG, String.format("HttpRequest url: %s", request.url()));

        logRequestParams(request);


        LogUtils.error(TAG, "**********************************************************************************************************************************");
        final Response response = chain.proceed(request);
        // Copies at most 1 MiB (1024 * 1024 bytes) for the log; longer bodies are cut off in the
        // log only, and the original body stays readable.
        ResponseBody responseBody = response.peekBody(1024 * 1024);

        /*获取响应的时间*/
        long endTime = System.nanoTime();

        LogUtils.error(TAG, "**********************************************************************************************************************************");
        // Elapsed nanoseconds divided by 1e6 give milliseconds, so 2,500,000 ns prints as 2.5ms;
        // the time covers everything proceed runs below this interceptor, including the network
        // call.
        LogUtils.error(TAG, String.format("HttpResponse url:  %s in %.1fms", request.url(), (endTime - startTime) / 1e6d));
        //打印返回结果
        LogUtils.error(TAG, String.format("HttpResponse Body: %s", responseBody.string()));

        LogUtils.error(TAG, "**********************************************************************************************************************************");
        return parseNormalResposne(response, chain);
    }

    private Response parseNormalResposne(Response response, Chain chain) {
        ResponseBody originalBody = response.body();
        String originalJsonStr = null;
        try {
            // string() reads the whole body and closes it, so the original response body cannot be
            // read again after this point.
            originalJsonStr = originalBody.string();
            originalJsonStr = getNormalRespJson(originalJsonStr);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The new response keeps only the status code, the request and a JSON content type; all
        // other original headers are dropped, the protocol is always reported as HTTP/2, and the
        // status message is set to the JSON text.
        return new Response.Builder()
                .code(response.code())
                .addHeader("Content-Type", "application/json")
                .body(ResponseBody.create(MediaType.parse("application/json"), originalJsonStr))
                .message(originalJsonStr)
                .request(chain.request())
                .protocol(Protocol.HTTP_2)
                .build();
    }

    /**
     * Keeps only code, description and data, dropping any other top-level keys, so
     * {"code":"0","description":"ok","data":null,"x":1} becomes
     * {"code":"0","description":"ok","data":{}}. If the text is not a JSON object or lacks code or
     * description, a JSONException is caught and the original text is returned unchanged.
     */
    private String getNormalRespJson(String originalJsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(originalJsonStr);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("description");

            Object data = jsonObject.opt(ELEMENT_DATA);

            JSONObject normalRespJSonObject = new JSONObject();//正常的json
            normalRespJSonObject.put("code", code);
            normalRespJSonObject.put("description", msg);
            // isNull is true both for a missing key and for JSON null, so callers receive data as
            // at least an empty object.
            if (jsonObject.isNull(ELEMENT_DATA)) {
                normalRespJSonObject.put(ELEMENT_DATA, new JSONObject());
            } else {
                normalRespJSonObject.put(ELEMENT_DATA, data);
            }

            return normalRespJSonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return originalJsonStr;
    }

    /**
     * 打印请求的参数
     */
    private void logRequestParams(Request request) {
        // Writing the body into a separate Buffer lets it be logged without touching the request
        // that is sent; any failure is only printed, so logging never stops the call.
        try {
            RequestBody requestBody = request.body();
            // Requests without a body, such as plain GETs, log neither body nor headers.
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                // The charset defaults to UTF-8 and is replaced only by one named in the body's
                // content type.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                LogUtils.error(TAG, "HttpRequest Body: " + buffer.readString(charset));
                // 不打印 token
                LogUtils.error(TAG, String.format("HttpRequest Header: %s",
                        request.headers().newBuilder().removeAll("token").build(), request.body().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
