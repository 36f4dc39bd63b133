/*
 * Builds Retrofit service proxies on a supplied OkHttpClient, using Jackson or Gson-plus-scalars
 * conversion and Deferred coroutine adapters. getResult awaits a Deferred Response and turns
 * success and every caught failure into a Result without rethrowing. getResponseData then derives
 * status and timing from that Result.
 */
package com.bralenor.android.sdk.data.retrofitdata

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import org.springframework.http.HttpStatus
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException

fun <T> createService(rootURL:String,
                      okHttpClient:OkHttpClient,
                      service: Class<T>):T {
    val retrofit = Retrofit.Builder()
        .baseUrl(rootURL)
        .client(okHttpClient)
        .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper().apply {
            // Unknown JSON fields are skipped instead of failing the whole response.
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false)
            // An unrecognised enum string becomes null, so enum fields must accept null.
            configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL,true)
        }))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    return retrofit.create(service)
}
fun <T> createServiceGson(rootURL:String,
                      okHttpClient: OkHttpClient, service: Class<T>):T {
    val retrofit = Retrofit.Builder()
        .baseUrl(rootURL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    return retrofit.create(service)
}

fun <T> getResponseData(result:Result<T>):ResponseData? {
    result.raw?.let {
        // Time from request sent to response received; for example, sent 1000 and received 1250
        // gives 250.
        val responseTimeInMilliSec =
            it.receivedResponseAtMillis -
                    it.sentRequestAtMillis
        return ResponseData(
            result.responseCode,
            responseTimeInMilliSec
        )
    }
    // With no raw response, as after any caught exception in getResult, the result is null.
    return null
}

/**
 * Catch order matters: SocketTimeoutException is an IOException, so it must come first to report
 * 408.
 */
suspend fun <T> Deferred<Response<T>>.getResult(): Result<T> {
    try {
        val response = await()
        return Result(response.isSuccessful,
            response.body(),
            response.code(),
            response.errorBody(), response.raw())
    } catch (ex: SocketTimeoutException) {
        // A timeout is reported as 408 with no error body or raw response.
        return Result(
            false,
            null,
            HttpStatus.REQUEST_TIMEOUT.value(),null
        )
    } catch (ex: retrofit2.HttpException) {
        return Result(
            false,
            null,
            ex.code(),null
        )
    } catch (e: IOException) {
        // Other I/O failures keep the default responseCode 0.
        return Result(
            false,
            null
        )
    }catch (e: Exception) {
        // Any remaining exception is swallowed into the same failure shape.
        return Result(
            false,
            null
        )
    }
}
