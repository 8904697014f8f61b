/*
 * View contract for the rest screen, typed to its presenter; it adds no members.
 */
package com.dorrivan.ufreeze.rest_ten_minutes;

import com.dorrivan.ufreeze.lock_view.ILockView;

public interface IRestTenMinutesView<P extends IRestTenMinutesPersenter> extends ILockView<P> {
}
