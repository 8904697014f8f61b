/*
 * Contract for presenters, whose only setup hook is initPresenter.
 */
package com.dorrivan.ufreeze.base;

public interface IPresenter<V extends IView>{
    void initPresenter();
}
