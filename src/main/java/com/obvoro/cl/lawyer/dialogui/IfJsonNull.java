/*
 * Reads one JSON field as display text and never returns null.
 */
package com.obvoro.cl.lawyer.dialogui;

import org.json.JSONObject;

public class IfJsonNull {

    /**
     * The value of key as text, or "" when the key is absent or null.
     */
    public static String isObjectEmpty(JSONObject object, String key) {
        // isNull is tested first because optString would turn a JSON null into the text "null".
        return object == null || object.isNull(key) ? "" : object.optString(key);
    }
}
