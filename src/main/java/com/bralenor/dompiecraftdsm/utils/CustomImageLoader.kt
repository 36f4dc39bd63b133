/*
 * Builds a Coil ImageLoader for Compose whose OkHttp client adds the two header interceptors
 * obtained from Koin. In inspection mode it skips the Koin lookups and keeps Coil's default
 * client.
 */
package com.bralenor.dompiecraftdsm.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.ImageLoader
import com.bralenor.domtogglesdk.domain.interceptor.DpzLanguageHeaderInterceptor
import com.bralenor.domtogglesdk.domain.interceptor.DpzTaleHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.compose.koinInject

@Composable
fun createCustomTrustImageLoader(): ImageLoader {

    val context = LocalContext.current

    val imageLoaderBuilder = ImageLoader.Builder(context)
    // Koin injection happens only outside inspection mode, so previews build a loader without
    // injected dependencies.
    if (!LocalInspectionMode.current) {
        val dpzTaleHeaderInterceptor: DpzTaleHeaderInterceptor = koinInject()
        val dpzLanguageHeaderInterceptor: DpzLanguageHeaderInterceptor = koinInject()

        // Application interceptors run in the order they are added, so the tale header interceptor
        // sees each request before the language one.
        val okHttpClientBuilder =
            createOkHttpBuilder()
                .addInterceptor(dpzTaleHeaderInterceptor)
                .addInterceptor(dpzLanguageHeaderInterceptor)

        val okHttpClient = okHttpClientBuilder.build()

        imageLoaderBuilder.okHttpClient(okHttpClient)
    }

    return imageLoaderBuilder.build()
}

// Uses the platform's default certificate and hostname verification.
private fun createOkHttpBuilder(): OkHttpClient.Builder {
    return OkHttpClient
        .Builder()
}
