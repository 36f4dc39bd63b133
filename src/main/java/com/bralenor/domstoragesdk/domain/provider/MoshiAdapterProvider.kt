/*
 * Supplies a configured Moshi instance for JSON serialization.
 */
package com.bralenor.domstoragesdk.domain.provider

import com.squareup.moshi.Moshi

interface MoshiAdapterProvider {
    fun getMoshi(): Moshi
}
