/*
 * Fragment lifecycle listener that re-runs the strategy on the host activity whenever a fragment
 * is created. If the fragment allows it, the listener then rescales that activity's metrics to the
 * fragment's own design size.
 */
package com.dorrivan.screen.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivan.screen.impls.UIAdaptEnable;
import com.dorrivan.screen.impls.UIAdaptSize;
import com.dorrivan.screen.impls.UIAdaptStrategy;
import com.dorrivan.screen.strategy.UIAdapter;

/**
 * Fragment 的生命周期
 */

public class LifecycleFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * The same strategy instance is passed in by LifecycleActivityCallbacks.
     */
    private UIAdaptStrategy mAdaptStrategy;

    public LifecycleFragmentCallbacks(UIAdaptStrategy adaptStrategy){
        mAdaptStrategy = adaptStrategy;
    }
    /**
     * 屏蔽所有不满足条件的Fragment
     */
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        //符合自定义策略的Fragment
        if (mAdaptStrategy != null && mAdaptStrategy.applyAdapt(f.getActivity())) {
            //自定义设置Fragment适配
            if (f instanceof UIAdaptEnable && !((UIAdaptEnable) f).adaptEnable()) {
                // A fragment that opts out keeps whatever metrics the strategy just applied for
                // its host.
                return;
            }
            // Only fragments that supply a size above zero re-adapt, and they change the host
            // activity's metrics, not a fragment-only scope.
            if (f instanceof UIAdaptSize && ((UIAdaptSize) f).getAdaptSize() > 0) {
                // Later fragments override earlier ones, so the last created fragment with a
                // positive size sets the activity's density.
                UIAdapter.getInstance() .applyAdapt(f.getActivity(), ((UIAdaptSize) f).getAdaptSize());
            }
        }
    }
}
