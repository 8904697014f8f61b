/*
 * Presenter for the custom-message screen. It adds nothing to LockPersenter and only forwards
 * construction and initPresenter to it.
 */
package com.dorrivan.ufreeze.customize_msg;

import com.dorrivan.ufreeze.lock_view.LockPersenter;

public class CustomizeMsgPersenter extends LockPersenter<ICustomizeMsgView> implements ICustomizeMsgPersenter<ICustomizeMsgView> {

    public CustomizeMsgPersenter(ICustomizeMsgView customizeMsgView) {
        super(customizeMsgView);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

}
