/*
 * Lifecycle contract that OSDManager drives for each full-screen page, with shared page ids and
 * state codes.
 */
package com.dorrivan.ufreeze.base;

import android.content.Context;
import android.view.View;

public interface IView<P extends IPresenter>{
        /**
         * Page ids, used by getViewId and as keys of OSDManager's page cache.
         */
        int VIEW_ID_MENU = 1;
        int VIEW_FREEZEING=2;
        int VIEW_COUNT_DOWN = 3;
        int VIEW_QUIET_PLEASE = 4;
        int VIEW_REST_TEN_MINUTES = 5;
        int VIEW_RELEASE_HOMEWORK =6;
        int VIEW_CUSTOMIZE_MSG =7;
        /**
         * Values returned by getViewState.
         */
        int VIEW_STATE_CREATE = 1;
        int VIEW_STATE_DESTORY = 2;

    int getLayout();
    P createPresenter();
    void setListener();
    Context getContext();
    void onCreate();
    void onStop();
    void onRestart();
    void onDestory();
    int getViewId();
    void initView();
    void findView(View v);
    int getViewState();
    View getView();
    void setView(View view);
}
