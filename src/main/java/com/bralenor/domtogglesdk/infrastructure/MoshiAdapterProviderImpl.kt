/*
 * Builds a new Moshi instance on every getMoshi call, with no caching, and adds the
 * reflection-based Kotlin adapter factory through addLast.
 */
package com.bralenor.domtogglesdk.infrastructure

import com.bralenor.domtogglesdk.domain.provider.MoshiAdapterProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiAdapterProviderImpl : MoshiAdapterProvider {

    override fun getMoshi(): Moshi {
        return Moshi
            .Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
