/*
 * Activity lifecycle hook that runs the adaptation strategy when each activity is created and
 * again each time it starts. It then attaches a fragment-lifecycle listener so that fragments of
 * that activity are checked too. Re-running on start matters because UIAdapter also writes the
 * application's shared DisplayMetrics, and another activity's size may have replaced them in the
 * meantime.
 */
package com.dorrivan.screen.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dorrivan.screen.impls.UIAdaptStrategy;

/**
 * activity 生命周期需要继承BaseActivity,进行划分
 */

public class LifecycleActivityCallbacks extends BaseLifecycleCallbacks {

    public LifecycleFragmentCallbacks mFragmentLifecycle;
    public UIAdaptStrategy mAdaptStrategy;

    public LifecycleActivityCallbacks(UIAdaptStrategy adaptStrategy) {
        // The fragment listener shares this strategy, so activity and fragment decisions agree.
        mFragmentLifecycle = new LifecycleFragmentCallbacks(adaptStrategy);
        this.mAdaptStrategy = adaptStrategy;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        Log.d("DDYYPP", "============onActivityCreated===============");
        applyAdapt(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        Log.d("DDYYPP", "============onActivityStarted===============");
        applyAdapt(activity);
    }


    private void applyAdapt(Activity activity) {
        // Other activity types are skipped, since only a FragmentActivity has a support
        // FragmentManager to register on.
        if (mFragmentLifecycle != null && mAdaptStrategy != null && activity instanceof FragmentActivity) {
            // A false result leaves the fragment callbacks unregistered for this activity.
            if (mAdaptStrategy.applyAdapt(activity)) {
                // Dropped first, so created and started activities hold one registration each.
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(mFragmentLifecycle);
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            }
        }

    }
}
