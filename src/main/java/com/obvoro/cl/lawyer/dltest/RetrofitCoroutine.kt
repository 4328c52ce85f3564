/*
 * Runs the call held in a RetrofitCoroutineDSL off the main thread inside the receiving scope and
 * routes the outcome to the DSL's callbacks. The DSL block only configures the request, and the
 * work starts once api is found set. Exactly one of onFail and onSuccess runs back on the main
 * dispatcher, followed by onComplete.
 */
package com.obvoro.cl.lawyer.dltest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Does nothing when api is left null; callbacks run on the main dispatcher.
 */
fun <T> CoroutineScope.retrofit(dsl: RetrofitCoroutineDSL<T>.() -> Unit) {
    this.launch(Dispatchers.Main) {
        // apply runs the caller's block on a fresh DSL, so every request carries its own
        // callbacks.
        val retrofitCoroutine = RetrofitCoroutineDSL<T>().apply(dsl)
        val api = retrofitCoroutine.api ?: return@launch
        // execute blocks, so it runs on the IO dispatcher while the main thread stays free.
        var failure: IOException? = null
        val deferred = async(Dispatchers.IO) {
            try {
                api.execute()
            } catch (e: IOException) {
                // Only IOException is caught. It is kept so that the main side can report its
                // message, and null then marks the failure.
                failure = e
                null
            }
        }
        // Cancel the underlying call and drop the callbacks if the request is cancelled
        deferred.invokeOnCompletion {
            // Only cancellation cancels the call; a normal finish or a failure skips this.
            if (deferred.isCancelled) {
                api.cancel()
                retrofitCoroutine.clean()
            }
        }
        // If the launching scope is cancelled while waiting, await throws and none of the
        // callbacks below run.
        val response = deferred.await()
        // A non-success code reports the error body text and the HTTP code; -1 marks an empty
        // response or a failed request.
        if (failure != null) retrofitCoroutine.onFail?.invoke(failure?.message ?: "", -1)
        else if (response == null) retrofitCoroutine.onFail?.invoke("返回为空", -1)
        else if (response.isSuccessful) retrofitCoroutine.onSuccess?.invoke(response.body()!!)
        else retrofitCoroutine.onFail?.invoke(response.errorBody()?.string() ?: "", response.code())

        // Runs after either outcome, unless clean cleared it first.
        retrofitCoroutine.onComplete?.invoke()
    }
}
