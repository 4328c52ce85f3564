/*
 * Scans the constants of a CodeEnum enum in declaration order and returns the first whose getCode
 * equals the given code, or null if none does.
 */
package io.abot.talking.utils;

import io.abot.talking.bean.CodeEnum;

public class EnumUtils {

    public static <T extends CodeEnum> T getByCode(int code, Class<T> enumClass) {
        for (T codeEnum : enumClass.getEnumConstants()) {
            if (code == codeEnum.getCode()) {
                return codeEnum;
            }
        }
        return null;
    }
}
