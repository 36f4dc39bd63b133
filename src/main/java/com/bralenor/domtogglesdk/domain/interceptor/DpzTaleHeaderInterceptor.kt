/*
 * Adds the headers from DpzTaleHeaderUseCase to every request that passes through this OkHttp
 * interceptor, then passes the request down the chain.
 */
package com.bralenor.domtogglesdk.domain.interceptor

import com.bralenor.domtogglesdk.domain.usecase.DpzTaleHeaderUseCase
import com.bralenor.domtogglesdk.extensions.addHeaders
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DpzTaleHeaderInterceptor(
    val dpzTaleHeaderUseCase: DpzTaleHeaderUseCase,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // intercept cannot suspend, so runBlocking holds the call thread until the header lookup
        // finishes.
        val header = runBlocking { dpzTaleHeaderUseCase.getDpzTaleHeader() }
        val request = chain.request().newBuilder().addHeaders(header).build()
        return chain.proceed(request)
    }
}
