/*
 * Suspending check of whether the REMOVE_CLEAR_DRAFT_DEAL toggle is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface RemoveClearDraftDealFlagUseCase {

	suspend fun isFlagEnabled(): Boolean
}
