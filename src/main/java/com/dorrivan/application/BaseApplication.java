/*
 * Sets up the process once at start: it stores itself as a static instance, creates a folder for
 * this package on external storage, records the screen size in static fields, starts the data and
 * resource managers, and registers activity lifecycle callbacks that wrap a UI adapter. The order
 * in onCreate matters. The resource folder is created before the resource manager is given a path
 * inside it, and WIDTH and HEIGHT are filled before any activity is created and before
 * getAdaptSize is asked for them.
 */
package com.dorrivan.application;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.dorrivan.frame.manager.aidl.DataInfoManager;
import com.dorrivan.frame.manager.res.LoadResManager;
import com.dorrivan.screen.UIAdapt;
import com.dorrivan.screen.UIWrapper;
import com.dorrivan.screen.impls.UIAdaptSize;
import com.dorrivan.screen.lifecycle.LifecycleActivityCallbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements UIAdaptSize {
    /**
     * Null until onCreate runs, so getInstance returns null before that.
     */
    private static BaseApplication sInstance;
    public static boolean IS_ADAPT;
    public static int APP_WIDTH;
    public static int APP_HEIGHT;
    public static int HEIGHT;
    public static int WIDTH;
    public static boolean IS_4K;
   private static final String XML_4K2K_APPS_FILE = "/system/etc/4k2k_app.xml";
   private List<String> m4kAppList = new ArrayList<>();


    static {
        // These static values are a fixed 1920x1080 design size, separate from WIDTH and HEIGHT,
        // which come from the real display.
        IS_ADAPT = true;
        APP_WIDTH = 1920;
        APP_HEIGHT = 1080;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("DYP", "============ BaseApplication onCreate ============");
        sInstance = this;
        mkdirRes();
        init();
        initWH();
        initStrictMode();
        initManger();
        registerLifecycle();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by the
        // rest of startup.
        MultiDex.install(this);
    }



    public void init() {
        Log.d("DYP", "============ IS_4K  ============" + IS_4K);
    }



    private void initStrictMode() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    private void initWH() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // The long side becomes WIDTH whatever the orientation: a 1080x1920 portrait display gives
        // WIDTH 1920 and HEIGHT 1080.
        WIDTH = Math.max(metrics.widthPixels, metrics.heightPixels);
        HEIGHT = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private void initManger() {
        DataInfoManager.initInstance(this);
        DataInfoManager.getInstance().onBindService();
        // Same folder that mkdirRes creates; "com.dorrivan.demo" maps to
        // ".../res/com.android.demo/res.zip". Change both paths together.
        String resPath = "/mnt/sdcard/data/cache/res/" + getPackageName().replace("dorrivan", "android") + "/res.zip";
        LoadResManager.initInstance(this, getPackageName() + ".res", resPath);
    }

    /**
     * Creates every missing parent folder; a folder that already exists is left as it is.
     */
    private void mkdirRes() {
        String resPath = "/mnt/sdcard/data/cache/res/" + getPackageName().replace("dorrivan", "android");
        File resDir = new File(resPath);
        if (!resDir.exists()) {
            resDir.mkdirs();
        }
    }

    private void registerLifecycle() {
        registerActivityLifecycleCallbacks(new LifecycleActivityCallbacks(new UIWrapper(new UIAdapt())));
    }

    @Override
    public int getAdaptSize() {
        // The adapt size is the long screen side, and it is 0 if called before initWH has run.
        return WIDTH;
    }

    public boolean isAdaptWidth() {
        return true;
    }


}
