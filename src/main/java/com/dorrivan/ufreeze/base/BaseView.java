/*
 * Base page that inflates its layout through OSDManager, shows it in the overlay and records
 * whether it is created or destroyed. onCreate runs its steps in a fixed order: presenter, inflate
 * and show, findView, initView, then setListener. Because of that order, subclass overrides of
 * initView can use both the presenter and the views looked up in findView.
 */
package com.dorrivan.ufreeze.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.WindowManagerService;

public abstract class BaseView<P extends IPresenter> implements IView<P> {
    protected P mvpPresenter;
    protected WindowManagerService service;
    protected OSDManager osdManager;
    private View currView;
    protected ViewGroup rootGroup;
    /**
     * 0 until onCreate finishes, then VIEW_STATE_CREATE, and VIEW_STATE_DESTORY after onDestory;
     * OSDManager reads it to skip destroyed pages or to re-create the current one.
     */
    private int viewState = 0;

    public BaseView(WindowManagerService service, OSDManager osdManager) {
        this.service = service;
        this.osdManager = osdManager;
    }

    @Override
    public void setView(View view){
        currView = view;
    }

    @Override
    public View getView(){
        return currView;
    }

    @Override
    public void onCreate() {
        mvpPresenter = createPresenter();
        View view = osdManager.createView(getLayout());
        osdManager.showView(view);
        findView(view);
        initView();
        setListener();
        viewState = VIEW_STATE_CREATE;
    }

    @Override
    public void findView(View v) {
        setView(v);
        // May be null when the layout has no root_group, and then initView adds no long-press
        // handler.
        rootGroup = v.findViewById(R.id.root_group);
    }

    @Override
    public void initView() {
        // A long press on any page except the menu opens the menu
        if (null != rootGroup && getViewId() != VIEW_ID_MENU) {
            rootGroup.setOnTouchListener(new RootGroupOnTouchListener() {
                @Override
                public boolean onLongClick(View v) {
                    osdManager.showView(VIEW_ID_MENU);
                    return true;
                }
            });
        }
    }

    @Override
    public void onRestart(){

    }
    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {
        viewState = VIEW_STATE_DESTORY;
    }

    @Override
    public int getViewState() {
        return viewState;
    }

    @Override
    public Context getContext() {
        return service;
    }

    @Override
    public void setListener() {

    }
}
