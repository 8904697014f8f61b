/*
 * Reads and writes single values in one private SharedPreferences file. The Java type of the value
 * (on write) or of the default (on read) chooses which typed accessor is used.
 */
package com.dorrivan.frame.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private final static String SHARED_PREFERENCES = "Dorrivan_common";

    public SpUtil() {
    }

    /**
     * All keys are stored in the private "Dorrivan_common" file. Only Integer, String, Boolean and
     * Float values are written. Any other type, null included, still commits but changes nothing.
     */
    public static void setKeyValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE).edit();
        if(value instanceof Integer){
            editor.putInt(key, (int) value);
        }
        if(value instanceof String){
            editor.putString(key, (String) value);
        }
        if(value instanceof Boolean){
            editor.putBoolean(key, (Boolean) value);
        }
        if(value instanceof Float){
            editor.putFloat(key, (Float) value);
        }
        // commit writes synchronously on the calling thread, and its success flag is dropped, so a
        // failed write goes unreported.
        editor.commit();
    }

    /**
     * The runtime type of defaultValue selects the getter, so getKeyValue(ctx, key, 0) reads an
     * int and returns an Integer. A null default, or one of another type such as Long, is returned
     * as is without reading the file. A value stored under the key with a different type makes the
     * typed getter throw ClassCastException.
     */
    public static Object getKeyValue(Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES,Context.MODE_PRIVATE);
        if(defaultValue instanceof Integer){
            return sharedPreferences.getInt(key,(int)defaultValue);
        }
        if(defaultValue instanceof Float){
            return sharedPreferences.getFloat(key,(Float)defaultValue);
        }
        if(defaultValue instanceof String){
            return sharedPreferences.getString(key,(String)defaultValue);
        }
        if(defaultValue instanceof Boolean){
            return sharedPreferences.getBoolean(key,(Boolean)defaultValue);
        }

        return defaultValue;
    }

}
