/*
 * Presenter contract for the rest screen; it adds no members beyond ILockPersenter.
 */
package com.dorrivan.ufreeze.rest_ten_minutes;

import com.dorrivan.ufreeze.lock_view.ILockPersenter;

public interface IRestTenMinutesPersenter<V extends IRestTenMinutesView> extends ILockPersenter<V> {

}
