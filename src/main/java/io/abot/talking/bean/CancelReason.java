/*
 * Lists reasons a call can be cancelled, each mapped to a fixed integer code; the codes fall in
 * bands (1 to 8, 20 to 23, 30 to 32), with -1 for UNKNOWN.
 */
package io.abot.talking.bean;

/**
 *  - 主要功能描述: 取消原因
 */
public enum CancelReason implements CodeEnum{
    NOT_CONNECTED(1),   //连接错误

    NO_RESPONSE(2),
    REMOTE_REJECT(3),
    REMOTE_BUSY(4),

    LOCAL_CANCEL(5),
    LOCAL_TIMEOUT(6),
    LOCAL_BUSY(7),

    CONNECTION_ERROR(8),

    LOG_OUT(20), //退出
    UNI_DIR_FRIEND(21), //非双向好友
    BLOCKED_BY_REMOTE_USER(22),
    CALL_BLOCKED_USER(23),

    NO_PERMISSION(30), //无权限
    USER_CANCEL(31), //用户取消
    QUIT_GROUP(32), //退出组


    UNKNOWN(-1);

    private int code;

    CancelReason(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

}
