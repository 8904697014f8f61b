/*
 * Marker type tying the freeze-time presenter to its view type.
 */
package com.dorrivan.ufreeze.freezeingpage;

import com.dorrivan.ufreeze.lock_view.ILockPersenter;

public interface IFreezeingPagePersenter <V extends IFreezeingPageView> extends ILockPersenter<V> {
}
