/*
 * Declares three suspend checks, each answering whether one release flag is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface ContingencyPlanUseCase {
    suspend fun isCheckoutCTAEnabled(): Boolean
    suspend fun isLocalDealsCTAEnabled(): Boolean
    suspend fun isMoveOrderSettingsEnabled(): Boolean
}
