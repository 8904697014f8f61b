/*
 * Presenter contract for the custom-message screen, adding nothing to ILockPersenter.
 */
package com.dorrivan.ufreeze.customize_msg;

import com.dorrivan.ufreeze.lock_view.ILockPersenter;

public interface ICustomizeMsgPersenter<V extends ICustomizeMsgView> extends ILockPersenter<V> {
}
