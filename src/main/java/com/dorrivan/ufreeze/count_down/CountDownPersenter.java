/*
 * Starts and stops CountDownModel runs on a cached thread and passes their ticks and their end on
 * to the view.
 */
package com.dorrivan.ufreeze.count_down;

import android.os.Handler;

import com.dorrivan.ufreeze.lock_view.LockPersenter;
import com.dorrivan.ufreeze.utlis.ThreadUtil;

public class CountDownPersenter extends LockPersenter<ICountDownView> implements ICountDownPersenter<ICountDownView> {
    private CountDownModel runnable;
    /**
     * Bound to the thread that builds the presenter, so model callbacks run on that thread and can
     * update the view.
     */
    private Handler handler = new Handler();
    public CountDownPersenter(ICountDownView mvpView) {
        super(mvpView);
    }

    @Override
    public void startCountDown(long countDown) {
        // Silence any earlier run first, so only the newest model updates the text.
        if(runnable!=null) {
            runnable.stopCountDown();
        }
        runnable = new CountDownModel(this,handler, countDown);
        ThreadUtil.submitCachedThread(runnable);
    }

    @Override
    public void stopCountDown() {
        if(runnable!=null){
            runnable.stopCountDown();
        }
    }

    @Override
    public void countDownEnd() {
        mvpView.countDownEnd();
    }

    @Override
    public void onCountDownTextChange(String showText) {
        mvpView.setCountDownText(showText);
    }
}
