/*
 * Menu presenter that checks passwords against a SettingAppPassword store and reports the outcome
 * back to the menu view, which uses it to decide whether to open a protected screen.
 */
package com.dorrivan.ufreeze.menu;

import com.dorrivan.ufreeze.base.BasePersenter;
import com.dorrivan.ufreeze.config.IPassword;
import com.dorrivan.ufreeze.config.SettingAppPassword;

public class MenuPersenter extends BasePersenter<IMenuView> implements IMenuPersenter<IMenuView> {

    private IPassword ipwd;

    public MenuPersenter(IMenuView iMenuView) {
        super(iMenuView);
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
