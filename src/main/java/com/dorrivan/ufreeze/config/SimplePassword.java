package com.dorrivan.ufreeze.config;

import com.dorrivan.frame.utils.ReflectUtil;
import com.dorrivan.ufreeze.utlis.StringUtils;

/**
 * Always enabled; null or empty input is rejected before comparing with the password, which is
 * the board's persist.security.password setting, or 123456 while that is not set.
 */
public class SimplePassword implements IPassword {
    private final boolean passwordEnable;
    private final String simplePwd;
    public SimplePassword(){
        passwordEnable = true;
        String pwd = ReflectUtil.getSystemProperty("persist.security.password");
        simplePwd = pwd != null ? pwd : "123456";
    }

    @Override
    public boolean verificationPassword(String msg) {
        if(StringUtils.isEmpty(msg)){
            return false;
        }
        if(simplePwd.equals(msg)){
            return true;
        }
        return false;
    }

    @Override
    public boolean passwordEnable() {
        return true;
    }
}
