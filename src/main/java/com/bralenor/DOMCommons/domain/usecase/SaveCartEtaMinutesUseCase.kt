package com.bralenor.domcommons.domain.usecase

/**
 * Save ETA minutes to cart use case
 */
interface SaveCartEtaMinutesUseCase {
    /**
     * Takes the value as a string and stores it as given, with no parsing.
     */
    suspend fun execute(etaMinutes: String)
}
