/*
 * Countdown page shown in the overlay. initView starts a count from the time given at
 * construction, each tick sets info_title, and the service's exit is called when the count ends.
 * onDestory and unLock halt the count. OSDManager restarts it through startCountDown when the
 * cached page is shown again.
 */
package com.dorrivan.ufreeze.count_down;

import android.view.View;
import android.widget.TextView;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;
import com.dorrivan.ufreeze.base.IView;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.lock_view.LockView;

public class CountDownView extends LockView<ICountDownPersenter> implements ICountDownView<ICountDownPersenter> {

    private TextView infoTitle;
    /**
     * Milliseconds to count down on first display; later restarts take their time from OSDManager
     * instead.
     */
    private long countDownTime;
    private static final long DEFAULT_COUNT_DOWN_TIME = 10 * 60;

    public CountDownView(WindowManagerService service, OSDManager osdManager, long countDownTime) {
        super(service, osdManager);
        this.countDownTime = countDownTime;
    }

    @Override
    public ICountDownPersenter createPresenter() {
        return  new CountDownPersenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_freeze_tiem;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        infoTitle = view.findViewById(R.id.info_title);
    }

    @Override
    public void initView() {
        super.initView();
        infoTitle.setVisibility(View.VISIBLE);
        // Runs after super.initView and findView, so infoTitle exists before the first tick is
        // posted.
        mvpPresenter.initPresenter();
        mvpPresenter.startCountDown(countDownTime);
    }

    @Override
    public void startCountDown(long countDown) {
        mvpPresenter.stopCountDown();
        mvpPresenter.startCountDown(countDown);
    }

    @Override
    public void setCountDownText(String showText) {
        infoTitle.setText(showText);
    }

    @Override
    public void countDownEnd() {
        service.exit();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        mvpPresenter.stopCountDown();
    }

    @Override
    public void unLock() {
        super.unLock();
        mvpPresenter.stopCountDown();
    }

    @Override
    public int getViewId() {
        return IView.VIEW_COUNT_DOWN;
    }
}
