/*
 * Presenter for the homework lock screen; it only hands its view to LockPersenter and adds no
 * behaviour of its own.
 */
package com.dorrivan.ufreeze.release_homework;

import com.dorrivan.ufreeze.lock_view.LockPersenter;

public class ReleaseHomeworkPersenter extends LockPersenter<IReleaseHomeworkView> implements IReleaseHomeworkPersenter<IReleaseHomeworkView> {
    public ReleaseHomeworkPersenter(IReleaseHomeworkView mvpView) {
        super(mvpView);
    }

}
