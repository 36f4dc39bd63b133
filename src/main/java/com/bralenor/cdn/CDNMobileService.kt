/*
 * Retrofit endpoint definitions that put the app version into a fixed path and return Deferred
 * responses for two files: the configuration and its version record.
 */
package com.bralenor.cdn

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CDNMobileService {

    @GET("android/main/config/{appVersion}/google.cfg")
    fun getConfigAsync(@Path("appVersion") appVersion: String): Deferred<Response<ApplicationConfiguration>>

    /**
     * Uses the same version path segment as the configuration, so both files for one version sit
     * in one directory.
     */
    @GET("android/main/config/{appVersion}/config_version.cfg")
    fun getConfigVersionAsync(@Path("appVersion") appVersion: String): Deferred<Response<ApplicationConfigVersion>>

}
