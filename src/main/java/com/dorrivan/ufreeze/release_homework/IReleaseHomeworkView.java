/*
 * View contract for the homework lock screen, typed to its presenter; it adds no members.
 */
package com.dorrivan.ufreeze.release_homework;

import com.dorrivan.ufreeze.lock_view.ILockView;

public interface IReleaseHomeworkView<P extends IReleaseHomeworkPersenter> extends ILockView<P> {

}
