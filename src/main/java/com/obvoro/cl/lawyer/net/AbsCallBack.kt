/*
 * Base for callbacks that receive a parsed response or a failure code with an optional message;
 * onSuccess may throw JSONException.
 */
package com.obvoro.cl.lawyer.net

import org.json.JSONException

public abstract class AbsCallBack<T> {

    @Throws(JSONException::class)
    abstract fun onSuccess(response: T)


    abstract fun onFailed(code: String, msg: String?)

}
