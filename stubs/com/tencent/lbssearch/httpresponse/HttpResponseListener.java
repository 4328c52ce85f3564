// Stand-in for the Tencent search SDK's HttpResponseListener (an abstract class, as the app's caller extends it).
package com.tencent.lbssearch.httpresponse;

public abstract class HttpResponseListener<T extends BaseObject> {
    public abstract void onSuccess(int statusCode, T object);

    public abstract void onFailure(int statusCode, String message, Throwable throwable);
}
