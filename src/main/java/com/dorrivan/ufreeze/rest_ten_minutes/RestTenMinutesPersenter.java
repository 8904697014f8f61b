/*
 * Presenter for the rest screen; it only passes its view to LockPersenter and adds no behaviour.
 */
package com.dorrivan.ufreeze.rest_ten_minutes;

import com.dorrivan.ufreeze.lock_view.LockPersenter;

public class RestTenMinutesPersenter extends LockPersenter<IRestTenMinutesView> implements IRestTenMinutesPersenter<IRestTenMinutesView> {
    public RestTenMinutesPersenter(IRestTenMinutesView mvpView) {
        super(mvpView);
    }

}
