/*
 * Decides whether an object may be adapted and with what design size, then rescales a
 * FragmentActivity's display metrics through UIAdapter. The returned flag tells lifecycle
 * callbacks whether to go on.
 */
package com.dorrivan.screen;

import androidx.fragment.app.FragmentActivity;

import com.dorrivan.application.BaseApplication;
import com.dorrivan.screen.impls.UIAdaptEnable;
import com.dorrivan.screen.impls.UIAdaptSize;
import com.dorrivan.screen.impls.UIAdaptStrategy;
import com.dorrivan.screen.strategy.UIAdapter;

/**
 * 约束UI的适配策略
 */

public class UIAdapt implements UIAdaptStrategy {
    @Override
    public boolean applyAdapt(Object object) {
        // An object that opts out through UIAdaptEnable stops here, before any metrics change.
        if (object instanceof UIAdaptEnable && !((UIAdaptEnable) object).adaptEnable()) {
            return false;
        }
        int size = BaseApplication.getInstance().getAdaptSize();
        // A zero or negative size from the object falls back to the application-wide size.
        if (object instanceof UIAdaptSize && ((UIAdaptSize) object).getAdaptSize() > 0) {
            size = ((UIAdaptSize) object).getAdaptSize();
        }
        //约束FragmentActivity
        if (object instanceof FragmentActivity) {
            UIAdapter.getInstance().applyAdapt(((FragmentActivity) object), size);
        }

        // Also true for objects that are not a FragmentActivity, even though nothing was rescaled
        // for them.
        return true;
    }
}
