package com.dorrivan.frame.utils;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 系统工具类：系统层级API或反射API
 */

public class SystemUtil {


    /**
     * 截取当前屏幕画面成Bitmap
     *
     * @param width 需要传入当前系统屏幕宽度
     * @param height 需要传入当前系统屏幕高度
     * @return Bitmap 返回屏幕截取画面
     */
    public static Bitmap cut(int width, int height) {
        // Stays null until invoke returns, and all four caught exceptions are thrown before that
        // assignment.
        Bitmap bitmap = null;

        try {
            Class surfaceClass = Class.forName("android.view.SurfaceControl");

            // Looked up by name at run time; the method takes two int arguments, passed in the
            // order given to cut.
            Method screenShotMethod = surfaceClass.getMethod("screenshot", Integer.TYPE, Integer.TYPE);

            bitmap = (Bitmap) screenShotMethod.invoke(surfaceClass, width, height);
            // Null without system rights or a display.
            if (bitmap == null) {
                return null;
            }
            // width is also the row stride, so e.g. 1920 by 1080 allocates 2,073,600 ints.
            int[] pixels = new int[width * height];
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            copy.getPixels(pixels, 0, width, 0, 0, width, height);
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        }

        // Reached only after a caught reflection failure, so this always returns null.
        return bitmap;
    }

}
