/*
 * Holds a display's density, density DPI and scaled density, set together by the constructor and
 * left public.
 */
package com.dorrivan.screen.model;

public class DisplayMetricsInfo {
    public float density;
    public int densityDpi;
    public float scaledDensity;

    public DisplayMetricsInfo(float density, int densityDpi, float scaledDensity) {
        this.density = density;
        this.densityDpi = densityDpi;
        this.scaledDensity = scaledDensity;
    }
}
