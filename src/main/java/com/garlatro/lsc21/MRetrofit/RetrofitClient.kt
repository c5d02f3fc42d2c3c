/*
 * Builds the Api proxy from an OkHttp client with AuthInterceptor and body-level logging,
 * 60-second connect and read timeouts, and a Gson converter with a fixed date pattern and
 * NullOrEmptyTypeAdapterFactory. The proxy is created on first access to instance and cached per
 * RetrofitClient, so each new RetrofitClient builds its own client.
 */
package com.garlatro.lsc21.MRetrofit

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.garlatro.lsc21.MyApp
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(context: Context) {
    private var BASE_URL = MyApp.urlBase
    /**
     * Logging runs after AuthInterceptor, so logged requests show its headers, with Authorization
     * masked.
     */
    private var okHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply { redactHeader("Authorization") }.setLevel(HttpLoggingInterceptor.Level.BODY))
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        .registerTypeAdapterFactory(NullOrEmptyTypeAdapterFactory())
        .create()


    val instance: Api by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            // Callers touch views and Realm in their callbacks: deliver them on the main thread, as
            // Retrofit does by itself only when it recognises the Dalvik VM.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

        retrofit.create(Api::class.java)
    }
}
