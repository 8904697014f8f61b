/*
 * Each call looks up the SystemProperties class and method afresh by reflection and catches any
 * failure inside.
 */
package com.dorrivan.frame.utils;

import java.lang.reflect.Method;

/**
 * Reads and writes system properties through the hidden android.os.SystemProperties.
 */
public class ReflectUtil {

    /**
     * A property that is missing, empty, or can't be read, reads as null.
     */
    public static String getSystemProperty(String key) {
        try {
            // The method is static, so invoke takes null as its receiver.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setSystemProperty(String key, String value) {
        try {
            Method set = Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class);
            set.invoke(null, key, value);
        } catch (Exception e) {
            // A failed write is only printed, and the caller gets no sign that the property was
            // not set.
            e.printStackTrace();
        }
    }
}
