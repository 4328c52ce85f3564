/*
 * Call-transfer status codes, with a reverse lookup from an integer code to its constant.
 */
package io.abot.talking.bean;

/*
 * - 主要功能描述:  转接通话状态
 */
public enum  SwitchVoiceStatus implements CodeEnum{
    NONE(-1),
    TALKING(0), //通话中
    CALLING(1), //拨打中
    NEED_ACCEPT(2);


    private int code;

    SwitchVoiceStatus(int errorCode) {
        this.code = errorCode;
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Scans values() in order; any code that matches nothing falls back to NONE, so getEnum(2)
     * gives NEED_ACCEPT and getEnum(9) gives NONE.
     */
    public static SwitchVoiceStatus getEnum(int code) {
        for (SwitchVoiceStatus anEnum : values()) {
            if (code == anEnum.getCode()) {
                return anEnum;
            }
        }
        return NONE;
    }
}
