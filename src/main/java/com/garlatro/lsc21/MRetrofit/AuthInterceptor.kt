/*
 * Posts the waiting indicator to the current activity's UI thread, then adds basic-auth,
 * participant id, locale and fixed client headers to each outgoing request.
 */
package com.garlatro.lsc21.MRetrofit

import android.util.Log

import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.SharedPref.shpLocale
import com.garlatro.lsc21.SharedPref.shpParticipant

import java.io.IOException

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

            // Interceptors may run off the main thread, so the indicator is posted rather than
            // shown here.
            crrAct.runOnUiThread(ShowWaitingSecond)

        val request = chain.request()
        var url = request.url.newBuilder().build()
        val builder = request.newBuilder()

        builder.addHeader("Authorization", Credentials.basic("YOUR_API_USER", "YOUR_API_PASSWORD"))
        builder.addHeader("ParticipantId", shpParticipant.id.toStringEx())
        builder.addHeader("User-Agent", "Android")
        builder.addHeader("Accept-Language", shpLocale.locale)
        // OkHttp later replaces this with the body's own media type whenever the body declares
        // one.
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("Connection", "close")

        builder.method(request.method, request.body)
        builder.url(url)


        Log.e("ApiUrl=",url.toUri().toStringEx())
        return chain.proceed(builder.build())
    }
}
