/*
 * Holds OkHttp cookies grouped under string keys, empty by default.
 */
package com.bralenor.domcommons.domain.models

import okhttp3.Cookie

data class CookiesMemory(
    val data: Map<String, List<Cookie>> = emptyMap(),
)
