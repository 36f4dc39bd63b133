/*
 * Abstraction that supplies a Moshi instance for JSON conversion.
 */
package com.bralenor.domstoragesdk.domain

import com.squareup.moshi.Moshi

interface MoshiAdapterProvider {
    fun getMoshi(): Moshi
}
