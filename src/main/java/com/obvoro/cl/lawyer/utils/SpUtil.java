/*
 * Stores primitives and Serializable objects in one private SharedPreferences file named "SpUtil".
 * init must run before any other call; getSp then creates the preferences lazily on first use and
 * reuses them. Objects, lists and maps are written with Java serialization, Base64-encoded, and
 * saved as strings through putString, and get reverses those steps and casts the result. Every
 * write and remove commits synchronously.
 */
package com.obvoro.cl.lawyer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpUtil {

    private static Context mContext;
    private static volatile SharedPreferences sp;


    /**
     * Throws RuntimeException until init has run. The volatile field and the second null check
     * inside the lock keep two threads from both creating the preferences instance.
     */
    private static SharedPreferences getSp() {
        if (mContext == null) throw new RuntimeException("SpUtil has not init");
        if (sp == null) {
            synchronized (SpUtil.class) {
                if (sp == null)
                    sp = mContext.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
            }
        }
        return sp;
    }

    /**
     * Keeps the application context rather than the one passed in, so the static field never holds
     * an Activity.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }


    public static void putString(String key, String value) {
        // commit blocks until the write reaches storage; the other put methods and remove do the
        // same.
        SharedPreferences.Editor edit = getSp().edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(String key) {

        // A missing key yields the empty string, which get treats as no stored object.
        return getSp().getString(key, "");
    }

    public static String getString(String key, String value) {

        return getSp().getString(key, value);
    }


    public static void putBoolean(String key, boolean b) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putBoolean(key, b);
        edit.commit();
    }

    public static boolean getBoolean(String key, boolean defb) {

        return getSp().getBoolean(key, defb);
    }

    public static void putLong(String key, long l) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putLong(key, l);
        edit.commit();
    }

    public static long getLong(String key, long defl) {
        return getSp().getLong(key, defl);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor edit = getSp().edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(String key, int defI) {
        return getSp().getInt(key, defI);
    }


    //Object存储
    public static <T extends Serializable> void putObject(String key, T t) {
        // Any serialization failure, such as a non-serializable field inside t, is printed and
        // swallowed, so the caller gets no signal. A null t leaves the earlier value unchanged.
        try {
            put(key, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //取出Object
    public static <T extends Serializable> T getObject(String key) {
        T result = null;
        // Returns null when the key is absent or reading fails. The cast is unchecked against T,
        // so a stored object of another type only fails where the caller uses it.
        try {
            result = (T) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    //存集合
    public static void putList(String key, List<? extends Serializable> t) {
        // The list object itself must be Serializable, not only its elements, or writeObject
        // throws and the error is printed.
        try {
            put(key, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取出集合
    public static <E extends Serializable> List<E> getList(String key) {
        List<E> result = null;
        // Each call returns a freshly deserialized list, so changes to it are not saved until
        // putList runs again.
        try {
            result = (List<E>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @SuppressWarnings("unchecked")
    public static <K extends Serializable, V extends Serializable> void putMap(String key,
                                                                               Map<K, V> t) {
        try {
            // Both the map instance and its keys and values must be serializable, or nothing is
            // stored.
            put(key, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(String key) {
        Map<K, V> result = null;
        try {
            result = (Map<K, V>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 删除Key
     *
     * @param key
     */
    public static void remove(String key) {
        // Removing a key also clears any object stored there, since objects are kept as strings
        // under the same key.
        SharedPreferences.Editor sharedPreferences = getSp().edit();
        sharedPreferences.remove(key);
        sharedPreferences.commit();
    }

    //object 
    private static void put(String key, Object obj) throws IOException {
        // Nothing is written for null, so use remove to clear a key.
        if (obj == null) {
            return;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(obj);
        // Base64.DEFAULT wraps lines, and get decodes with the same flag, so the stored string
        // reads back intact.
        String objStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        byteArrayOutputStream.close();
        objectOutputStream.close();
        putString(key, objStr);
    }


    private static Object get(String key) throws IOException, ClassNotFoundException {
        String objectStr = getString(key);
        // An absent key returns null before any decoding.
        if (TextUtils.isEmpty(objectStr)) {
            return null;
        }
        byte[] buffer = Base64.decode(objectStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // Throws ClassNotFoundException if the stored class can no longer be found, and the public
        // getters then print it and return null.
        Object obj = objectInputStream.readObject();
        byteArrayInputStream.close();
        objectInputStream.close();
        return obj;
    }

    /**
     * Dedupes in place, keeping first occurrences in order. For example, ["a","b","a"] becomes
     * ["a","b"]. The same list instance is returned, so the list must support clear.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public interface KeyConstance {
        public String Key_Tecent_Locaton = "Key_Tecent_Location";
        public String Key_UserInfo="Key_UserInfo";
        public String Key_Crash="Key_Crash";
        public String Key_Yin_Sin="Key_yin_si_agree_v1";
    }

}
