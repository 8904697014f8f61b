/*
 * Names the two keys used for an app's width and height values.
 */
package com.dorrivan.frame.constant;

public class MetaData {

    public static final String KEY_APP_WIDTH = "app_width";
    public static final String KEY_APP_HEIGHT = "app_height";
}
