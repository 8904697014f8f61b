/*
 * Actions a lock screen exposes to its presenter: unlocking, the password dialog, and verification
 * results.
 */
package com.dorrivan.ufreeze.lock_view;

import com.dorrivan.ufreeze.base.IView;

public interface ILockView <P extends ILockPersenter> extends IView<P>{

    void unLock();

    void showPasswordDialog();

    void hidePasswordDialog();

    void resetUnLock();

    void verificationSuccess();

    void verificationFailure();
}
