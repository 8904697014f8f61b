/*
 * Reads both the password and its on/off switch from system properties through ReflectUtil on
 * every call, so changes apply without rebuilding the object.
 */
package com.dorrivan.ufreeze.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivan.frame.utils.ReflectUtil;

public class SettingAppPassword implements IPassword {
    public static final int STATE_ENABLE = 1;
    public static final int STATE_DISABLE = 0;
    private static final String PACK_NAME = "com.dorrivan.settings";
    private static final String SECURITY_ENABLE = "security_enable";
    private static final String SECURITY_PASSWORD = "security_password";

    private SharedPreferences sp;
    private Context othercontext;

    @Override
    public boolean verificationPassword(String msg) {
        // A null property never matches; otherwise the input must equal it exactly.
        String realPwd = ReflectUtil.getSystemProperty("persist.security.password");
        if(realPwd!=null && realPwd.equals(msg)){
            return true;
        }
        return false;
    }

    @Override
    public boolean passwordEnable() {
        String realEnable = ReflectUtil.getSystemProperty("persist.security.enable");
        // Only the string "1" enables the password; null or any other value means disabled.
        if("1".equals(realEnable)){
            return true;
        }
        return false;
    }
}
