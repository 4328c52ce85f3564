/*
 * Static helpers that convert between JSON text, Java objects, maps and Gson's JsonObject, plus
 * one org.json lookup of a single field. Each call builds its own Gson, so there is no shared
 * state apart from the two mode constants used by toJson. Failures are handled in different ways:
 * the bean and map parsers print the exception and return null, and getFieldStrValue returns null
 * or an empty string. parseJsonToList, parseBeanToEntity and parseAsJsonObject let Gson's
 * exceptions reach the caller.
 */
package com.obvoro.cl.lawyer.utils;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {

    /**
     * Mode values for toJson: 1 keeps field names as declared and 2 makes their first letter upper
     * case. Any other value makes toJson return an empty string.
     */
    public static final int METHOD_MODE_INITIAL_LETTER_LOWERCASE = 1;
    public static final int METHOD_MODE_INITIAL_LETTER_CAPITALIZATION = 2;

    /**
     * 将json解析为指定类的对象，解析失败时返回null
     *
     * @param <T> 泛型
     * @return T 泛型
     */
    public static <T> T parseJsonToBean(String json, Class<T> type) {
        T result = null;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Type overload for generic targets built with TypeToken. T is whatever the caller assigns the
     * result to, so a mismatch shows up as a ClassCastException at the call site, not here.
     */
    public static <T> T parseJsonToBean(String json, Type type) {
        T res = null;
        Gson gson = new Gson();
        try {
            res = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String objectToJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static Map<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the Map<String, Object> type at runtime. With
        // Object values, Gson yields maps, lists, strings, booleans and numbers as Double, so 3
        // comes back as 3.0.
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> obj = null;
        try {
            obj = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 按传入的类型将json解析为List
     */
    public static <T> List<T> parseJsonToList(String json, Type typeToken) {
        // There is no catch here: malformed JSON throws to the caller, unlike parseJsonToBean.
        Gson gson = new Gson();
        return gson.fromJson(json, typeToken);
    }

    /**
     * 获得json 的某个字段的值
     *
     * @param jsonStr   ：传入的json
     * @param fieldName ： 字段名
     */
    @Deprecated
    public static String getFieldStrValue(String jsonStr, String fieldName) {
        // Returns null for empty input and "" when fieldName does not occur anywhere in the text;
        // otherwise it returns the value, or null on JSONException. The check runs on the raw
        // text, so {"a":"name"} with fieldName name passes it, getString throws, and null comes
        // back.
        if (TextUtils.isEmpty(jsonStr)) return null;
        if (!jsonStr.contains(fieldName)) return "";
        String content = null;
        try {
            JSONObject obj = new JSONObject(jsonStr);
            content = obj.getString(fieldName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /*****
     * 两个字段相同的实体类相互转换
     *
     * @param sourceEntity：传入的实体
     * @param destEntity：需要转的实体
     * @return destEntity copy
     */
    public static <T> T parseBeanToEntity(Object sourceEntity, Class<T> destEntity) {
        Gson gson = new Gson();
        // Round trip through JSON: fields match by serialized name, so a source field name copies
        // into a dest field name, and dest fields with no match keep their default values.
        String jsonStr = gson.toJson(sourceEntity);
        return gson.fromJson(jsonStr, destEntity);
    }


    /**
     * 将json字符串解析为JsonObject
     *
     * @param json json
     * @return JsonObject
     */
    public static JsonObject parseAsJsonObject(String json) {
        // Throws if the text is not valid JSON or if its root is not an object, for example for
        // [1,2].
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        return jsonObject;
    }

    /**
     * 多场景转换为  json 字符串
     *
     * @param object 对象数据
     * @param mode   <p>@link {@link #METHOD_MODE_INITIAL_LETTER_LOWERCASE} 返回小写</p>
     *               <p>
     *               @link {@link #METHOD_MODE_INITIAL_LETTER_CAPITALIZATION} 返回首字母大写
     *               </p>)
     * @return String json字符串
     */

    public static String toJson(Object object, int mode) {
        Gson gson;
        if (mode == METHOD_MODE_INITIAL_LETTER_LOWERCASE) {
            gson = new Gson();
            return gson.toJson(object);

        } else if (mode == METHOD_MODE_INITIAL_LETTER_CAPITALIZATION) {
            // UPPER_CAMEL_CASE turns a field userName into the key UserName.
            gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .create();
            return gson.toJson(object);

        }
        return "";
    }

    public static Gson createGsonWithExposeAnnotation() {
        // Only fields marked @Expose are serialized or deserialized with this Gson.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

}
