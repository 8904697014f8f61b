/*
 * Rescales density, densityDpi and scaledDensity so that a design size in pixels maps onto the
 * application's base width or height. The result is written into both the target context's and the
 * application's live DisplayMetrics. A lazily created singleton takes one snapshot of the
 * application's original metrics, and every later calculation reads that snapshot for the font
 * ratio.
 */
package com.dorrivan.screen.strategy;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.dorrivan.application.BaseApplication;
import com.dorrivan.screen.model.DisplayMetricsInfo;

/**
 * 根据设计尺寸(px)进行适配
 */

public final class UIAdapter {

    public static DisplayMetricsInfo appDisplayMetrics;

    private UIAdapter() {

    }

    private static UIAdapter sInstance;

    public static UIAdapter getInstance() {
        if (null == sInstance) {
            sInstance = new UIAdapter();
            // The snapshot must be taken before any applyAdapt call, because after one the
            // application metrics hold adapted values.
            sInstance.init();
        }
        return sInstance;
    }

    private void init() {
        DisplayMetrics metrics = BaseApplication.getInstance()
                .getResources().getDisplayMetrics();
        appDisplayMetrics = new DisplayMetricsInfo(metrics.density, metrics.densityDpi, metrics.scaledDensity);

    }

    public void applyAdapt(Context activity, float designSize) {

        float targetDensity;
        if (BaseApplication.getInstance().isAdaptWidth()) {
            // A design size twice the base width gives targetDensity 2.
            targetDensity = designSize / BaseApplication.APP_WIDTH; //通过设置的高或者宽进行适配
        } else {
            targetDensity = designSize / BaseApplication.APP_HEIGHT;
        }
        // Dpi follows the 160-per-unit baseline and truncates, so density 1.33 gives 212.
        int targetDpi = (int) (160 * targetDensity);
        float targetScaledDensity = appDisplayMetrics.scaledDensity / appDisplayMetrics.density;
        // Above density 1 the font ratio drops by 0.15. With font scale 1 and density 2,
        // scaledDensity becomes (1 - 0.15) * 2 = 1.7 rather than 2.
        if (targetDensity > 1) {
            targetScaledDensity -= 0.15f;
        }
        targetScaledDensity *= targetDensity;

        Log.d("DYP", "===applyAdapt========= appDisplayMetrics  ============" + appDisplayMetrics.density);
        Log.d("DYP", "===applyAdapt========= targetDensity  ============" + targetDensity);

        setDisplay(activity, targetDensity, targetDpi, targetScaledDensity);

    }

    private void setDisplay(Context activity, float targetDensity, int targetDpi, float targetScaledDensity) { //先适配当前Context
        // Both metrics objects are changed in place, so later dp and sp lookups through either
        // Resources see the new values.
        setDisplay(activity.getResources().getDisplayMetrics(), targetDensity, targetDpi, targetScaledDensity);
        //再对Application的DisplayMetrics进行适配
        setDisplay(BaseApplication.getInstance().getResources().getDisplayMetrics(), targetDensity, targetDpi, targetScaledDensity);
    }

    private void setDisplay(DisplayMetrics displayMetrics, float targetDensity, int targetDpi, float targetScaledDensity) {

        if (displayMetrics.density != targetDensity) {
            displayMetrics.density = targetDensity;
        }
        if (displayMetrics.densityDpi != targetDpi) {
            displayMetrics.densityDpi = targetDpi;
        }
        if (displayMetrics.scaledDensity != targetScaledDensity) {
            displayMetrics.scaledDensity = targetScaledDensity;
        }
    }
}
