/*
 * Holds one app's package and class names, label, launch intent, version strings and icon as
 * public fields that the caller fills in.
 */
package com.dorrivan.frame.manager.apps;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class TvApp {
    public String packageName;
    public String className;
    public String name;
    public Intent intent;
    /**
     * 0: launcher intent, 1: leanback launcher intent.
     */
    public int type;
    public String version;
    public String versionCode;
    public Drawable icon;
}
