/*
 * Contract for supplying a set of request headers as a name-to-value map, read inside a coroutine.
 */
package com.bralenor.domtogglesdk.domain.provider

interface DpzTaleHeaderProvider {

    suspend fun getDpzTaleHeader(): Map<String, String>
}
