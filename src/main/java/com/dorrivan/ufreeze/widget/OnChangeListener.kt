/*
 * Callbacks an implementer receives for integer progress, stopping, and completion.
 */
package com.dorrivan.ufreeze.widget

interface OnChangeListener {
    fun onProgressChanged(progress: Int)
    fun onStopChanged()

    fun onComplete()
}
