/*
 * Pairs each event kind with a numeric code, returned through CodeEnum.getCode, and a message
 * text; the single constant uses code 1.
 */
package io.abot.talking.bean;

/**
 * Types reported through RTCEventInterface.onOtherEvent.
 */
public enum EventTypeEnum implements CodeEnum {
    SWITCH_VOICE(1, "切换为语音通话");

    private int code;
    private String msg;

    EventTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
