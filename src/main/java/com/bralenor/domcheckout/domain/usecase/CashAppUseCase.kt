/*
 * Contract for a suspending check of whether CashApp is enabled.
 */
package com.bralenor.domcheckout.domain.usecase

interface CashAppUseCase {
    suspend fun isFeatureEnabled(): Boolean

}
