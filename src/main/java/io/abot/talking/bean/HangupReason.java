/*
 * Four hang-up causes, split by local or remote side and by normal or error, each with an integer
 * code.
 */
package io.abot.talking.bean;

/*
 * - 主要功能描述: 挂断原因
 */

public enum  HangupReason implements CodeEnum{
    LOCAL(0), //本地
    REMOTE(1),
    LOCAL_ERROR(2),
    REMOTE_ERROR(3);

    private int code;

    HangupReason(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
