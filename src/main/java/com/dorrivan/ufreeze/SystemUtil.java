/*
 * Captures the current screen as a Bitmap by calling a hidden platform API through reflection.
 * Each failure is logged and swallowed, so callers get either the screenshot or null and must
 * handle null themselves.
 */
package com.dorrivan.ufreeze;

import android.graphics.Bitmap;

import com.dorrivan.ufreeze.utlis.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUtil {

    // Takes a screenshot through the hidden SurfaceControl.screenshot(int, int) API
    public static Bitmap cutUtil(int width,int height){
        Class<?> cls;
        Bitmap bitmap=null;
        try {
            // The class is looked up by name at run time because it cannot be referenced directly;
            // on platforms without it, ClassNotFoundException is caught below.
            cls = Class.forName("android.view.SurfaceControl");
         Method method= cls.getDeclaredMethod("screenshot",int.class,int.class);
            method.setAccessible(true);
            // screenshot is static, so Method.invoke ignores the receiver argument; width and
            // height are passed as the requested bitmap size.
            bitmap=(Bitmap) method.invoke(cls,width,height);

        } catch (ClassNotFoundException e){
            LogUtil.d("SystemUtil:"+e.getMessage());
            e.printStackTrace();
        }catch (NoSuchMethodException e){
            LogUtil.d("SystemUtil:"+e.getMessage());
            e.printStackTrace();
        }catch (IllegalAccessException e){
            LogUtil.d("SystemUtil:"+e.getMessage());
            e.printStackTrace();
        }catch (InvocationTargetException e){
            LogUtil.d("SystemUtil:"+e.getMessage());
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.d("SystemUtil:"+e.getMessage());
        }
        // Covers both a caught failure and the API itself returning null.
        if(bitmap==null){
            LogUtil.d("SystemUtil:bitmap==null)");
        }
        return  bitmap;
    }

}
