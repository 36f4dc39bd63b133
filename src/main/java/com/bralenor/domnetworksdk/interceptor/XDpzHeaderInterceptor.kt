/*
 * Adds three headers to every outgoing OkHttp request: a device value from storage, a fixed
 * platform id, and an app-version user agent.
 */
package com.bralenor.domnetworksdk.interceptor

import android.content.Context
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.util.AppVersion
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_X_DPZ_D = "X-DPZ-D"
private const val HEADER_X_DPZ_P = "X-DPZ-P"
private const val PLATFORM_ID = "android"
private const val HEADER_X_DPZ_USER_AGENT = "User-Agent"

class XDpzHeaderInterceptor(private val domStorageProvider: DOMStorageProvider,private val context: Context): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp call thread until storage returns or creates the value, and
        // that value is added to each request.
        val xdpzd = runBlocking { domStorageProvider.getOrCreateXDpzD() }
        // addHeader appends rather than replaces, so a header the caller already set with the same
        // name stays and the request carries both values.
        val newRequest = chain.request().newBuilder()
            .addHeader(HEADER_X_DPZ_D, xdpzd)
            .addHeader(HEADER_X_DPZ_P, PLATFORM_ID)
            .addHeader(HEADER_X_DPZ_USER_AGENT, AppVersion.getCustomerHeaderAppVersion(context))
            .build()
        return chain.proceed(newRequest)
    }
}
