/*
 * Returns a one-entry header map built from HEADER_NAME and HEADER_VALUE, the same on every call.
 */
package com.bralenor.domtogglesdk.domain.provider

class DpzLanguageHeaderProviderImpl: DpzLanguageHeaderProvider {

    override suspend fun getDpzLanguageHeader(): Map<String, String> {
        return mapOf(HEADER_NAME to HEADER_VALUE)
    }
}
