/*
 * View side of the countdown: restart, show each tick's text, and react to the end.
 */
package com.dorrivan.ufreeze.count_down;

import com.dorrivan.ufreeze.lock_view.ILockView;

public interface ICountDownView<P extends ICountDownPersenter> extends ILockView<P> {
    void startCountDown(long countDown);
    void setCountDownText(String showText);

    void countDownEnd();
}
