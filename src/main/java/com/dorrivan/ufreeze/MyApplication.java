/*
 * The application object starts the server lock check at launch and holds the screenshot that the
 * activity and the service share.
 */
package com.dorrivan.ufreeze;

import android.graphics.Bitmap;

import com.dorrivan.application.BaseApplication;
import com.dorrivan.ufreeze.admin.AdminToolkit;
import com.dorrivan.ufreeze.admin.ServerJob;

public class MyApplication extends BaseApplication {
    /**
     * The screenshot that the freeze page shows; CutActivity takes it, WindowManagerService reads it.
     */
    private Bitmap cutBitmap;

    public static MyApplication getInstance() {
        // Works only while the running application is this class, because the base instance is
        // cast.
        return (MyApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (AdminToolkit.INSTANCE.getUseServerLock()) {
            ServerJob.INSTANCE.startCheck(this);
        }
    }

    public Bitmap getCutBitmap() {
        return cutBitmap;
    }

    public void setCutBitmap(Bitmap cutBitmap) {
        // Each call replaces the previous bitmap, and nothing here recycles the old one.
        this.cutBitmap = cutBitmap;
    }
}
