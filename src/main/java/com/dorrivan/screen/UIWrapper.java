/*
 * Forwards adaptation to a wrapped strategy and reports the application's default design size,
 * chosen by the width-or-height mode.
 */
package com.dorrivan.screen;

import com.dorrivan.application.BaseApplication;
import com.dorrivan.screen.impls.UIAdaptSize;
import com.dorrivan.screen.impls.UIAdaptStrategy;

/**
 * 适配帮助类
 */

public class UIWrapper implements UIAdaptStrategy, UIAdaptSize {
    private final UIAdaptStrategy mAdaptStrategy;

    /**
     * The delegate is stored as given; applyAdapt dereferences it without a null check.
     */
    public UIWrapper(UIAdaptStrategy adaptStrategy) {
        mAdaptStrategy = adaptStrategy;
    }

    @Override
    public boolean applyAdapt(Object object) {
        return mAdaptStrategy.applyAdapt(object);
    }

    @Override
    public int getAdaptSize() {
        BaseApplication app = BaseApplication.getInstance();
        // Width mode returns the WIDTH constant; otherwise APP_HEIGHT is returned.
        if (app.isAdaptWidth()) {
            return BaseApplication.WIDTH;
        } else {
            return BaseApplication.APP_HEIGHT;
        }
    }
}
