package com.bralenor.domcommons.domain.usecase

/**
 * Save estimated wait minutes to cart use case
 */
interface SaveCartEstimatedWaitMinutesUseCase {
    /**
     * Takes the value as a string and stores it as given, with no parsing.
     */
    suspend fun execute(estimatedWaitMinutes: String)
}
