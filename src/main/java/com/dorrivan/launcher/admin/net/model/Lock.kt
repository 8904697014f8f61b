/*
 * Wraps a lock flag string, and only the exact value "1" counts as enabled.
 */
package com.dorrivan.launcher.admin.net.model

data class Lock(val lock: String) {

    fun isEnable() = lock == "1"
}
