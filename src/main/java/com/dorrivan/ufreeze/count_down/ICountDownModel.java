/*
 * Lets the presenter silence a running countdown model.
 */
package com.dorrivan.ufreeze.count_down;

public interface ICountDownModel {
    void stopCountDown();
}
