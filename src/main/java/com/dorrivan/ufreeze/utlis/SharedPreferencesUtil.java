/*
 * Lazily created singleton over the private "ufreeze" SharedPreferences file that stores long
 * values. The countdown pair reads and writes one fixed key through the generic saveLong and
 * getLong.
 */
package com.dorrivan.ufreeze.utlis;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String SHARED_NAME = "ufreeze";
    private static final String KEY_COUNT_DOWN_TIME = "countDownTime";
    private static SharedPreferencesUtil instance;
    private SharedPreferences sharedPreferences;

    public static SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            // The first caller's context is the one that opens the preferences; contexts passed on
            // later calls are ignored.
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    private SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public void saveCountDownTime(long mills){
        saveLong(KEY_COUNT_DOWN_TIME,mills);
    }

    /**
     * Returns defalutMills until a countdown time has been saved.
     */
    public long getCountDownTime(long defalutMills){
        return getLong(KEY_COUNT_DOWN_TIME,defalutMills);
    }

    public void saveLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        // commit writes synchronously, so the value is stored by the time saveLong returns.
        editor.commit();
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

}
