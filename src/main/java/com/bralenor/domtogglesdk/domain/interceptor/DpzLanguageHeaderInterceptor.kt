/*
 * Adds the headers from DpzLanguageHeaderUseCase to every request that passes through this OkHttp
 * interceptor, then passes the request down the chain.
 */
package com.bralenor.domtogglesdk.domain.interceptor

import com.bralenor.domtogglesdk.domain.usecase.DpzLanguageHeaderUseCase
import com.bralenor.domtogglesdk.extensions.addHeaders
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DpzLanguageHeaderInterceptor(
    val dpzLanguageHeaderUseCase: DpzLanguageHeaderUseCase,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // intercept cannot suspend, so runBlocking holds the OkHttp call thread until the use case
        // returns.
        val header = runBlocking { dpzLanguageHeaderUseCase.getDpzLanguageHeader() }
        val request = chain.request().newBuilder().addHeaders(header).build()
        return chain.proceed(request)
    }
}
