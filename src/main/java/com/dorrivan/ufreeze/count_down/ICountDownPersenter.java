/*
 * Presenter side of the countdown: start and stop commands plus callbacks for each tick and for
 * the end.
 */
package com.dorrivan.ufreeze.count_down;

import com.dorrivan.ufreeze.lock_view.ILockPersenter;

public interface ICountDownPersenter<V extends ICountDownView> extends ILockPersenter<V> {
    void startCountDown(long countDown);
    void stopCountDown();

    void countDownEnd();

    void onCountDownTextChange(String showText);
}
