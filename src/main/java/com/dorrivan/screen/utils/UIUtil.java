/*
 * Size helpers: adaptSize returns its argument unchanged, and dp2px converts using system-wide
 * display metrics.
 */
package com.dorrivan.screen.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.dorrivan.application.BaseApplication;

/**
 * 尺寸转换工具类
 */

public final class UIUtil {

    private static final String TAG = "UIUtil";

    /**
     * 通过设置当前适配的宽或者高进行转换
     */
    public static int adaptSize(int srcSize) {
        BaseApplication app = BaseApplication.getInstance();
        // px2dp returns its input, so adaptSize(300) returns 300.
        return px2dp(app, srcSize);
    }

    public static int dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Uses Resources.getSystem() metrics rather than the context's. At density 1.5, 3 dp gives
        // 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    //直接返回原值，不做转换
    public static int px2dp(Context context, int px) {
        return px;
    }
}
