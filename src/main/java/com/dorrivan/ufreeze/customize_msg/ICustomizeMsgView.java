/*
 * View contract for the custom-message screen, adding nothing to ILockView.
 */
package com.dorrivan.ufreeze.customize_msg;

import com.dorrivan.ufreeze.lock_view.ILockView;

public interface ICustomizeMsgView<P extends ICustomizeMsgPersenter> extends ILockView<P> {

}
