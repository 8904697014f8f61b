/*
 * Presenter contract for the homework lock screen; it adds no members beyond ILockPersenter.
 */
package com.dorrivan.ufreeze.release_homework;

import com.dorrivan.ufreeze.lock_view.ILockPersenter;

public interface IReleaseHomeworkPersenter<V extends IReleaseHomeworkView> extends ILockPersenter<V> {
}
