/*
 * Uniform call outcome; failures without a known status keep responseCode 0 and raw null.
 */
package com.bralenor.android.sdk.data.retrofitdata

import okhttp3.Response
import okhttp3.ResponseBody

data class Result<T>(
    var successful: Boolean,
    var body: T? = null,
    var responseCode: Int = 0,
    var errorBody: ResponseBody? = null,
    var raw: Response? = null
)
