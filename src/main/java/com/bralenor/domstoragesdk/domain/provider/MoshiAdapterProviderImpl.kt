/*
 * Builds a new Moshi on each call, adding the reflective Kotlin adapter factory last as fallback.
 */
package com.bralenor.domstoragesdk.domain.provider

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiAdapterProviderImpl: MoshiAdapterProvider {

    override fun getMoshi(): Moshi {
        return Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }

}
