/*
 * Captures the screen at the application's stored width and height, shows the capture, stores it
 * in MyApplication, and then hands over to the overlay permission flow, whose success starts the
 * service and closes this activity.
 */
package com.dorrivan.ufreeze;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dorrivan.application.BaseApplication;
import com.dorrivan.base.BaseFragmentActivity;
import com.dorrivan.ufreeze.databinding.ActivityCutBinding;

/**
 * The launcher activity: takes the screenshot that the freeze page shows, asks for the overlay
 * permission, then starts WindowManagerService and finishes.
 */
public class CutActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCutBinding binding = ActivityCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bitmap bitmap = SystemUtil.cutUtil(BaseApplication.WIDTH, BaseApplication.HEIGHT);
        binding.mImageView.setImageBitmap(bitmap);
        // Stored before requestDrawOverlays, which may call loadFloatView at once and start the
        // service that reads it.
        MyApplication.getInstance().setCutBitmap(bitmap);
        requestDrawOverlays();
    }

    @Override
    public void loadFloatView() {
        startService(new Intent(this, WindowManagerService.class));
        finish();
    }
}
