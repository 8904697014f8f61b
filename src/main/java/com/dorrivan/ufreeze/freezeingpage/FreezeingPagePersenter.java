/*
 * Binds the freeze-time page view to the shared lock presenter logic, adding nothing of its own.
 */
package com.dorrivan.ufreeze.freezeingpage;

import com.dorrivan.ufreeze.lock_view.LockPersenter;

public class FreezeingPagePersenter extends LockPersenter<IFreezeingPageView> implements IFreezeingPagePersenter<IFreezeingPageView> {

    public FreezeingPagePersenter(IFreezeingPageView mvpView) {
        super(mvpView);
    }
}
