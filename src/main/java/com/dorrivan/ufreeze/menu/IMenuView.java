/*
 * Menu view contract: toggle the time-change menu and receive password verification results from
 * the presenter.
 */
package com.dorrivan.ufreeze.menu;

import com.dorrivan.ufreeze.base.IView;

public interface IMenuView<P extends IMenuPersenter> extends IView<P> {

    void showTimeChangeMenu();

    void hideTimeChangeMenu();
    void verificationSuccess();

    void verificationFailure();
}
