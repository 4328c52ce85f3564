/*
 * Holds a Retrofit Call plus up to three callbacks. Each callback is set only through its
 * same-named method, because the properties have private setters; clean() drops all three at once.
 */
package com.obvoro.cl.lawyer.dltest

import retrofit2.Call

class RetrofitCoroutineDSL<T> {
    var api : Call<T>? = null
    internal var onSuccess: ((T) -> Unit)? = null; private set
    internal var onFail: ((String, Int) -> Unit)? = null; private set
    internal var onComplete: (() -> Unit)? = null; private set

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onFail(block: (String, Int) -> Unit) {
        onFail = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }

    /**
     * Nulls every callback so this object no longer holds the lambdas or anything they capture.
     */
    internal fun clean() {
        onSuccess = null
        onComplete = null
        onFail = null
    }

}
