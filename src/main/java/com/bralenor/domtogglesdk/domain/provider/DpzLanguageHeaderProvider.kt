/*
 * Contract for supplying a request header that carries the user's language, as a name-to-value
 * map.
 */
package com.bralenor.domtogglesdk.domain.provider

interface DpzLanguageHeaderProvider {

    suspend fun getDpzLanguageHeader(): Map<String, String>
}
