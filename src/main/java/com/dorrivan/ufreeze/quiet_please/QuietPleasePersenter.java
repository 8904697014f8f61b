/*
 * Presenter for the quiet-please screen; all its behaviour comes unchanged from LockPersenter.
 */
package com.dorrivan.ufreeze.quiet_please;

import com.dorrivan.ufreeze.lock_view.LockPersenter;

public class QuietPleasePersenter extends LockPersenter<IQuietPleaseView> implements IQuietPleasePersenter<IQuietPleaseView> {
    public QuietPleasePersenter(IQuietPleaseView iQuietPleaseView) {
        super(iQuietPleaseView);
    }
}
