/*
 * Background tick loop that formats the remaining time as mm:ss and posts it to the presenter
 * through a Handler once a second.
 */
package com.dorrivan.ufreeze.count_down;

import android.os.Handler;

import com.dorrivan.ufreeze.utlis.ThreadUtil;

public class CountDownModel implements ICountDownModel, Runnable {
    private long countDown;
    private ICountDownPersenter persenter;
    private Handler handler;
    private volatile boolean isRun;
    public CountDownModel(ICountDownPersenter persenter, Handler handler, long countDown){
        this.countDown = countDown;
        this.persenter = persenter;
        this.handler = handler;
        isRun = true;
    }

    @Override
    public void stopCountDown() {
        isRun = false;
    }

    @Override
    public void run() {
        while (countDown>=0) {
            // countDown is in milliseconds: 90500 gives 01 and 30, shown as 01:30. Each pass
            // subtracts 1000, so 3000 shows 00:03 down to 00:00, four ticks, before countDownEnd.
            String minute =String.format("%02d" ,countDown / (1000 * 60));
            String second = String.format("%02d" , countDown % (1000 * 60)/1000);
            String showText = minute+":"+second;
            // stopCountDown only clears isRun, so the thread keeps sleeping to the end but posts
            // nothing, not even the end call.
            if(isRun){
                handler.post(()->persenter.onCountDownTextChange(showText));
            }
            countDown -= 1000;
            ThreadUtil.sleep(1000);
        }
        if(isRun){
           handler.post(()->persenter.countDownEnd());

        }
    }
}
