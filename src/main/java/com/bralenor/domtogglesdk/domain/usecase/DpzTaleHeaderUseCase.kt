/*
 * Suspending lookup returning the Dpz tale header as a string map.
 */
package com.bralenor.domtogglesdk.domain.usecase

interface DpzTaleHeaderUseCase {
    suspend fun getDpzTaleHeader(): Map<String, String>
}
