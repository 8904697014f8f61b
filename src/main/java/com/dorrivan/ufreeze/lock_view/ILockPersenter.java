/*
 * Presenter side of lock screens: password checking and whether a password is required.
 */
package com.dorrivan.ufreeze.lock_view;

import com.dorrivan.ufreeze.base.IPresenter;

public interface ILockPersenter<V extends ILockView> extends IPresenter<V> {

    void verificationPassword(String password);

    boolean passwordEnable();
}
