/*
 * Quiet-please presenter contract, adding nothing to the lock presenter contract.
 */
package com.dorrivan.ufreeze.quiet_please;

import com.dorrivan.ufreeze.lock_view.ILockPersenter;

public interface IQuietPleasePersenter<V extends IQuietPleaseView> extends ILockPersenter<V> {
}
