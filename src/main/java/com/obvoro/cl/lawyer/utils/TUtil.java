/*
 * Walks up the class chain to a parameterized superclass and builds the chosen type argument with
 * its no-argument constructor; any failure ends as null.
 */
package com.obvoro.cl.lawyer.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates an instance of the i-th type argument of the nearest generic superclass of o, or returns
 * null when that type cannot be instantiated (an interface, for example).
 */
public class TUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Class<?> c = o.getClass();
            // For class A extends Base<P, M>, the loop stops at A and i = 1 yields a new M;
            // reaching Object without a match throws inside the try and yields null.
            while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
                c = c.getSuperclass();
            }
            Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[i];
            return (T) ((Class<?>) type).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
