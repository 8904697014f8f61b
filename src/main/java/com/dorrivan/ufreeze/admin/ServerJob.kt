/*
 * Polls the lock endpoint on a main-thread handler. startCheck posts the first check, and each
 * check sends one query and schedules the next a minute later. The loop stops when running is
 * cleared or the server-lock setting turns off, or when a reply says locked; that reply also opens
 * CutActivity. startCheck must run before any check, since it sets the context that lock uses.
 */
package com.dorrivan.ufreeze.admin

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.dorrivan.launcher.admin.net.model.BaseResponse
import com.dorrivan.launcher.admin.net.model.Lock
import com.dorrivan.ufreeze.CutActivity
import com.dorrivan.ufreeze.admin.net.AbsCall
import com.dorrivan.ufreeze.admin.net.ApiRetrofit
import retrofit2.Call

/**
 * 服务器锁：开启时定时向锁服务器查询本机的锁定状态，锁定则显示冻屏页面。
 */
object ServerJob {

    /**
     * One minute between checks, in milliseconds.
     */
    private const val CHECK_INTERVAL = 60_000L

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var context: Context
    private var running = false
    private var call: Call<BaseResponse<Lock>>? = null
    private val checkTask = Runnable { check() }

    fun startCheck(context: Context) {
        this.context = context.applicationContext
        // Guards against posting a second chain of checks.
        if (!running) {
            running = true
            handler.post(checkTask)
        }
    }

    fun cancelCheck() {
        running = false
        handler.removeCallbacks(checkTask)
        call?.cancel()
        call = null
    }

    private fun check() {
        if (!running || !AdminToolkit.getUseServerLock()) {
            cancelCheck()
            return
        }
        call = ApiRetrofit.appApi.queryLock().apply {
            enqueue(object : AbsCall<Lock>() {
                override fun onSuccess(data: Lock) {
                    if (data.isEnable()) {
                        // Posting to the main handler runs lock on the main thread, whatever
                        // thread the reply arrives on.
                        handler.post { lock() }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    LogUtils.e("queryLock", code, msg)
                }
            })
        }
        handler.postDelayed(checkTask, CHECK_INTERVAL)
    }

    /**
     * Shows the freeze page the way the launcher does; the check stops, as only an unlock ends it.
     */
    private fun lock() {
        if (running) {
            cancelCheck()
            context.startActivity(Intent(context, CutActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
