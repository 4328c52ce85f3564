/*
 * Callback that reports an operation's success or failure with a type code and a message.
 */
package io.abot.talking.bean;

/**
 * - 主要功能描述:  操作回调
 */
public interface OperationCallback {
    void onSuccess(int type, String message);
    void onFailed(int type, String message);
}
