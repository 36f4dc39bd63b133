/*
 * Creates a new Moshi instance on each call, so callers that want reuse must keep the result. The
 * reflective Kotlin adapter factory is added last, so Moshi's built-in adapters are tried first.
 */
package com.bralenor.domtogglesdk.domain.provider.impl

import com.bralenor.domtogglesdk.domain.provider.MoshiAdapterProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiAdapterProviderImpl() : MoshiAdapterProvider {
    override fun getMoshi(): Moshi {
        return Moshi
            .Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
