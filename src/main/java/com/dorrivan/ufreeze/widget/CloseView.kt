/*
 * A view that counts rapid taps while a system property is "true" and the server lock is off. On
 * the fifth tap it sends a broadcast and then force-stops the package named in the call.
 */
package com.dorrivan.ufreeze.widget

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.SystemProperties
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.Utils
import com.dorrivan.ufreeze.admin.AdminToolkit

class CloseView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var lastClickTime = 0L
    private var clickCount = 0
    private val TIMEOUT = 1000L // 多次点击的超时时间（毫秒）

    init {
        setOnClickListener {

            if (SystemProperties.get("setting_fingerprint_nfc_open_ufreeze").equals("true")
                    && !AdminToolkit.getUseServerLock()) {
                handleClick()
            }
        }
    }
    private fun handleClick() {
        val currentTime = System.currentTimeMillis()
        // The gap is measured from the previous tap, not the first. Taps at 0, 400, 800, 1200 and
        // 1600 ms reach five, while a gap over 1000 ms restarts the count at 1.
        if (currentTime - lastClickTime > TIMEOUT) {
            clickCount = 0
        }

        lastClickTime = currentTime
        clickCount++

        if (clickCount == 5) {
            val activityManager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            //关闭冻屏应用，先发广播，停止后本进程不再运行
            Utils.getApp().sendBroadcast(Intent("screem_comment_closed"))
            ReflectUtils.reflect(activityManager).method("forceStopPackage", "com.dorrivan.ufreeze")
        }
    }
}
