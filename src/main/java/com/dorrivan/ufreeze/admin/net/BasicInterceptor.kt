/*
 * Signs every outgoing request by adding a sign query parameter computed from the request's
 * existing query parameters.
 */
package com.dorrivan.ufreeze.admin.net

import com.blankj.utilcode.util.EncryptUtils
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BasicInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            genNewRequest(chain.request())
        )
    }

    private fun genNewRequest(request: Request): Request {

        // Names are sorted and joined as name=value with &, then &key=... is appended and the MD5
        // hash is taken. For example, mac=A and ts=1 hash "mac=A&ts=1&key=...". A parameter with
        // no value contributes an empty value.
        val url = request.url.let { httpUrl ->

            var str = httpUrl.queryParameterNames.sorted().joinToString("&"){
                "$it=${httpUrl.queryParameter(it)?:""}"
            }+ "&key=YOUR_SIGN_KEY"

            val sign = EncryptUtils.encryptMD5ToString(str).lowercase(Locale.getDefault())

            //自己添加新的参数
            return@let httpUrl.newBuilder()
                    .addQueryParameter("sign", sign)
                    .build()
        }

        return request.newBuilder()
                .url(url)
                .build()
    }
}
