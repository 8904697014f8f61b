/*
 * Base presenter that stores its view in mvpView for subclasses; initPresenter does nothing by
 * default.
 */
package com.dorrivan.ufreeze.base;

public abstract class BasePersenter<V extends IView> implements IPresenter<V> {
    protected V mvpView;

    public BasePersenter(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void initPresenter() {

    }
}
