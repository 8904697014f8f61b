/*
 * Menu presenter contract: check a password and report whether one is required.
 */
package com.dorrivan.ufreeze.menu;

import com.dorrivan.ufreeze.base.IPresenter;

public interface IMenuPersenter<V extends IMenuView> extends IPresenter<V> {

    void verificationPassword(String password);
    boolean passwordEnable();
}
