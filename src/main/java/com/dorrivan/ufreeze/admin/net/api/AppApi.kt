/*
 * Declares the lock-status query. Its absolute URL overrides the Retrofit base URL, and the
 * defaults fill in mac and ts on every call.
 */
package com.dorrivan.ufreeze.admin.net.api

import com.dorrivan.launcher.admin.net.model.BaseResponse
import com.dorrivan.launcher.admin.net.model.Lock
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AppApi {

    @GET("http://lock.example/client/mac_lock_status")
     fun queryLock(
            @Query("mac") mac: String = NetUtil.macAddress,
            @Query("ts") ts: String = System.currentTimeMillis().toString()
    ): Call<BaseResponse<Lock>>

}
