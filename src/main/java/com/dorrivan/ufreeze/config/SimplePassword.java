package com.dorrivan.ufreeze.config;

import com.dorrivan.ufreeze.utlis.StringUtils;

/**
 * Always enabled; null or empty input is rejected before comparing with the fixed value.
 */
public class SimplePassword implements IPassword {
    private final boolean passwordEnable;
    private static final String simplePwd = "123456";
    public SimplePassword(){
        passwordEnable = true;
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
