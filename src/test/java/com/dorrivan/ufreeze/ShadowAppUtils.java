/*
 * Shadows AppUtils.exitApp() with a static flag that only ever goes true, so a test clears
 * exitAppCalled before the action and checks it afterwards.
 */
package com.dorrivan.ufreeze;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AppUtils.exitApp() ends the JVM with System.exit; under test it only records the call.
 */
@Implements(AppUtils.class)
public class ShadowAppUtils {
    public static boolean exitAppCalled;

    @Implementation
    public static void exitApp() {
        exitAppCalled = true;
    }
}
