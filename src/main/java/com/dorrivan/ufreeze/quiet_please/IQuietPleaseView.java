/*
 * Quiet-please view contract, adding nothing to the lock view contract.
 */
package com.dorrivan.ufreeze.quiet_please;

import com.dorrivan.ufreeze.lock_view.ILockView;

public interface IQuietPleaseView<P extends IQuietPleasePersenter> extends ILockView<P> {
}
