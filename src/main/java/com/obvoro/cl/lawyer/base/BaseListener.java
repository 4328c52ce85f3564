/*
 * Callback for a success result or a failure; SimpleListener supplies empty defaults to override.
 */
package com.obvoro.cl.lawyer.base;

public interface BaseListener<T> {
    void onSuccess(T result);
    void onFailed();
    class SimpleListener<T> implements BaseListener<T>{
        public void onSuccess(T result) {}
        public void onFailed() { }
    }
}
