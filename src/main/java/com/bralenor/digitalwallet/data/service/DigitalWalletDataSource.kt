/*
 * Creates an implementation of any given service interface by passing the stored root URL and
 * OkHttpClient to createServiceGson.
 */
package com.bralenor.digitalwallet.data.service

import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import okhttp3.OkHttpClient

class DigitalWalletDataSource(
    private val rootURL: String,
    private val okHttpClient: OkHttpClient
) {
    operator fun <T> invoke(service: Class<T>): T {
        return createServiceGson(
            rootURL,
            okHttpClient,
            service
        )
    }
}
