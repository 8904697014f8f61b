/*
 * Maps a Retrofit response wrapped in BaseResponse onto subclass callbacks: envelope code 1 means
 * success, and any other code, an HTTP failure or a transport error means onFail.
 */
package com.dorrivan.ufreeze.admin.net

import com.dorrivan.launcher.admin.net.model.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class AbsCall<T> : Callback<BaseResponse<T>> {

    open fun onSuccess() {

    }

    override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
        t.printStackTrace()
        onFail(-1, "网络连接异常")
    }

    override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
        try {
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    val errorCode = it.code
                    val errorMsg = it.msg
                    // Code 1 with no data calls the no-argument onSuccess and code 1 with data
                    // calls onSuccess(data); for example, code 3 with msg "x" matches neither
                    // branch and reaches onFail(3, "x").
                    when {
                        it.code == 1 && response.body()?.data == null -> onSuccess()
                        it.code == 1 && response.body()?.data != null -> onSuccess(response.body()?.data!!)
                    }
                    if (it.code != 1) onFail(errorCode, errorMsg)
                }
            } else {
                onFail(-1, "网络连接异常")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onFail(-1, "网络连接异常")
        } finally {
            // Runs after every onResponse, even one that threw, but onFailure does not call
            // onFinish.
            onFinish()
        }
    }

    open fun onFinish() {}

    abstract fun onSuccess(data: T)

    /**
     * @param msg： 错误信息
     */
    abstract fun onFail(code: Int, msg: String)


}
