/*
 * Gives fragment activities shared hooks. A broadcast receiver is registered in onResume once a
 * subclass's initFilter has set filter, and removed in onStop; each broadcast calls update and
 * then updateByAction with the intent's action. Permission helpers ask for storage access and for
 * overlay drawing; the overlay result comes back through onActivityResult to loadFloatView. Other
 * helpers size the window to BaseApplication's screen fields, hide the system bars, swap
 * fragments, and open a guide screen unless a system property marks it done.
 */
package com.dorrivan.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivan.application.BaseApplication;
import com.dorrivan.frame.utils.ReflectUtil;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Subclasses set this in initFilter; while it stays null, no receiver is registered.
     */
    public IntentFilter filter;
    /**
     * Stops a second registration when onResume runs again without an onStop in between.
     */
    public boolean isRegisterReceiver = false;

    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("update","intent:" + intent.getAction());
            update();
            updateByAction(intent.getAction());
        }
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public void requestStoragePermissions() {
        try {
            // Only the write permission is checked, but when it is missing both read and write are
            // requested with code 1.
            int permission = ActivityCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestDrawOverlays() {
        // If overlays are already allowed, the float view loads at once; otherwise the system
        // settings page for this package opens.
        if (!Settings.canDrawOverlays(getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            try {
                startActivityForResult(intent, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadFloatView();
        }
    }

    /**
     * Empty hook that subclasses override; it runs only once overlay permission is confirmed.
     */
    public void loadFloatView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 is the overlay settings screen that requestDrawOverlays opened.
        if (requestCode == 10) {
            if (Settings.canDrawOverlays(getApplicationContext())) {
                loadFloatView();
            }
        }
    }

    /**
     * Sticky immersive mode lets a swipe show the bars for a moment before they hide again.
     */
    protected void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void initWindow() {
        Window window =getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Only the width is compared. If it already equals WIDTH, the height is not checked or
        // changed. This relies on BaseApplication.onCreate having set WIDTH and HEIGHT.
        if( attributes.width != BaseApplication.WIDTH){
            attributes.width = BaseApplication.WIDTH;
            attributes.height = BaseApplication.HEIGHT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void replaceFragment(int resId, Fragment fragment) {
        // The transaction is applied later, not at once. Committing after the activity state is
        // saved throws IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(resId, fragment)
                .commit();
    }

    public void update() {
    }

    public void updateByAction(String action) {
    }

    public void initFilter() {
    }

    public View getBgView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, before the filter check, so the screen refreshes even when no
        // receiver is used.
        update();
        Log.d("update","registerReceiver filter:" + filter);
        initFilter();
        if (filter != null && !isRegisterReceiver) {
            Log.d("update","registerReceiver onResume:");
            // A failed registration is swallowed and leaves the flag false, so the next onResume
            // tries again.
            try {
            registerReceiver(mUpdateReceiver, filter);
            isRegisterReceiver = true;
            } catch (Exception e){
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.d("update","onStop unregisterReceiver:");
        // The receiver is removed in onStop, not onPause, so broadcasts still arrive while the
        // activity is paused but visible.
        if (filter != null && isRegisterReceiver) {
            try {
            // The flag is cleared before unregistering, so a throwing unregister still allows a
            // fresh registration on the next resume.
            isRegisterReceiver = false;
            unregisterReceiver(mUpdateReceiver);
            } catch (Exception e) {
            }
        }
    }

    public void openGuide() {
        String guideStart = ReflectUtil.getSystemProperty("persist.guide.completed");
        // Any value other than "true", including a missing property, starts the guide.
        if (!"true".equals(guideStart)) {
            Intent intent = new Intent();
            intent.setClassName("com.dorrivan.guide", "com.dorrivan.guide.GuideActivity");

            try {
                startActivity(intent);
            } catch (Exception e) {
                // If the guide activity can't be started, the property is marked complete so later
                // calls stop trying.
                ReflectUtil.setSystemProperty("persist.guide.completed", "true");
            }
        }
    }
}
