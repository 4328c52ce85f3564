/*
 * Distinguishes a one-to-one message target (code 0) from a group target (code 1).
 */
package io.abot.talking.bean;

/**
 *  - 主要功能描述: 目标类型
 */
public enum TargetType implements CodeEnum {
    Private( 0), //个人
    Group( 1); //群组;

    @Override
    public int getCode() {
        return code;
    }

    private int code;

    TargetType(int code) {
        this.code = code;
    }
}
