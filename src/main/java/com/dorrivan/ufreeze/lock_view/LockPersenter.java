/*
 * Checks lock passwords through a SettingAppPassword created per presenter and reports the outcome
 * to the view. verificationPassword calls verificationSuccess or verificationFailure, and
 * passwordEnable tells the view whether sliding should open the password dialog.
 */
package com.dorrivan.ufreeze.lock_view;

import com.dorrivan.ufreeze.base.BasePersenter;
import com.dorrivan.ufreeze.config.IPassword;
import com.dorrivan.ufreeze.config.SettingAppPassword;

public abstract class LockPersenter <V extends ILockView> extends BasePersenter<V> implements ILockPersenter<V> {

    private IPassword ipwd;

    public LockPersenter(V mvpView) {
        super(mvpView);
        ipwd = new SettingAppPassword();
    }

    @Override
    public void verificationPassword(String password) {
        if (ipwd.verificationPassword(password)) {
            mvpView.verificationSuccess();
        } else {
            mvpView.verificationFailure();
        }
    }

    @Override
    public boolean passwordEnable() {
        return ipwd.passwordEnable();
    }
}
