/*
 * Single-method callback; callers decide when onFinish is invoked.
 */
package com.dorrivan.ufreeze.widget

interface OnFinishListener {
    fun onFinish()
}
