/*
 * Runs the screen-freeze overlay as a started service. On creation it announces itself by
 * broadcast and hands the screenshot held by the application singleton to an OSDManager, which
 * shows the freezing view. exit() tears everything down by broadcasting closure, stopping the
 * service and killing the process.
 */
package com.dorrivan.ufreeze;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.dorrivan.ufreeze.base.IView;
import com.dorrivan.ufreeze.base.OSDManager;

public class WindowManagerService extends Service {
    private OSDManager osdManager;
    private Bitmap cutBitmap;

    @Override
    public void onCreate() {
        super.onCreate();

        Intent intent1 = new Intent();
        intent1.setAction("screem_comment_started");
        sendBroadcast(intent1);

        // The screenshot is assumed to have been stored on the application before this service
        // starts; it may be null if the capture failed.
        cutBitmap = MyApplication.getInstance().getCutBitmap();
        osdManager = new OSDManager(this);
        // The bitmap is set before the window manager is initialised and the freezing view is
        // shown.
        osdManager.setBitmap(cutBitmap);
        osdManager.initWindowManager(this);
        osdManager.showView(IView.VIEW_FREEZEING);
        osdManager.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        osdManager.onDestory();
        osdManager.clearAllViews();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only when started.
        return null;
    }

    public void exit() {

        Intent intent1 = new Intent();
        intent1.setAction("screem_comment_closed");
        sendBroadcast(intent1);

        Intent intent = new Intent();
        intent.setAction("com.dorrivan.ufreeze.exit");
        sendBroadcast(intent);

        Intent intent2 = new Intent(this, WindowManagerService.class);
        stopService(intent2);
        // Killing the process ends the service at once, so the broadcasts above must already be
        // sent.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
