/*
 * Adds headers to each outgoing OkHttp request by copying it into a new builder. Unless
 * redesignInitializer is set, it first adds the advertising ID as X-DPZ-ADID when one exists,
 * along with every tale entry, and then it adds the fixed headers. addHeader appends, so repeated
 * names give multiple values.
 */
package com.bralenor.factory.impl

import com.bralenor.factory.Factory
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class RetrofitHeaderInterceptor(private val headers: Map<String, String>,
                                         private val redesignInitializer: Boolean) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (!redesignInitializer) {
            Factory.appManager.advertisingIdData?.let { data ->
                data.first?.let { addId ->
                    builder.addHeader("X-DPZ-ADID", addId)
                }
            }
            Factory.appManager.tale?.forEach { entry ->
                builder.addHeader(entry.key, entry.value)
            }
        }
        headers.forEach { entry ->
            builder.addHeader(entry.key, entry.value)
        }
        return chain.proceed(builder.build())
    }
}
