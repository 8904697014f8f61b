/*
 * Holds one Retrofit instance and the AppApi proxy built from it, both created in declaration
 * order when the object is first used. timeOut must stay above retrofit, or buildRetrofit would
 * read 0 for it.
 */
package com.dorrivan.ufreeze.admin.net

import com.dorrivan.ufreeze.admin.net.api.AppApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiRetrofit {


    private var basesUrl = "https://base.example/"

    private val timeOut = 30L

    private var retrofit: Retrofit = buildRetrofit(basesUrl)

    var appApi: AppApi = buildApi(AppApi::class.java)

    private fun buildRetrofit(url: String): Retrofit {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS) //设置读取超时时间
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true) //错误重连


        // Added before the logging interceptor, so the logged request already carries the sign
        // parameter.
        builder.addInterceptor(BasicInterceptor())
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(httpLoggingInterceptor)
        // Moshi parses response bodies into the BaseResponse types that AppApi declares.
        return Retrofit.Builder().client(builder.build()).baseUrl(url)
                .addConverterFactory(MoshiConverterFactory.create()).build()
    }

    private fun <T> buildApi(clz: Class<T>): T {
        return retrofit!!.create(clz)
    }
}
