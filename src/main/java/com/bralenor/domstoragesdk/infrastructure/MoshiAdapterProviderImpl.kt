/*
 * Supplies a Moshi instance that can convert Kotlin classes by reflection.
 */
package com.bralenor.domstoragesdk.infrastructure

import com.bralenor.domstoragesdk.domain.MoshiAdapterProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiAdapterProviderImpl: MoshiAdapterProvider {

    /**
     * A new Moshi is built on every call; addLast ranks the reflection factory after the other
     * factories.
     */
    override fun getMoshi(): Moshi =
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
}
