/*
 * Holds one HTTP exchange's status code and round-trip time in milliseconds.
 */
package com.bralenor.android.sdk.data.retrofitdata

import java.io.Serializable

data class ResponseData(val responseCode:Int,
                         val responseTimeInMilliSec:Long,
                         var extra: Any? = null) : Serializable
