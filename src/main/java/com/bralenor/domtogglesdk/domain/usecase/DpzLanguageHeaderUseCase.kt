/*
 * Suspending lookup returning the Dpz language header as a string map.
 */
package com.bralenor.domtogglesdk.domain.usecase

interface DpzLanguageHeaderUseCase {
    suspend fun getDpzLanguageHeader(): Map<String, String>
}
