/*
 * Appends each map entry as a header and returns the same builder.
 */
package com.bralenor.domtogglesdk.extensions

import okhttp3.Request

fun Request.Builder.addHeaders(headers: Map<String, String>): Request.Builder =
    also { builder -> headers.forEach { builder.addHeader(it.key, it.value) } }
