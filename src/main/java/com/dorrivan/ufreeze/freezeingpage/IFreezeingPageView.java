/*
 * Marker type tying the freeze-time view to its presenter type.
 */
package com.dorrivan.ufreeze.freezeingpage;

import com.dorrivan.ufreeze.lock_view.ILockView;

public interface IFreezeingPageView<P extends IFreezeingPagePersenter> extends ILockView<P> {
}
