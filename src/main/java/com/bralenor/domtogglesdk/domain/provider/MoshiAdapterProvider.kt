/*
 * Contract for obtaining a Moshi instance for JSON conversion.
 */
package com.bralenor.domtogglesdk.domain.provider

import com.squareup.moshi.Moshi

interface MoshiAdapterProvider {
    fun getMoshi(): Moshi
}
