/*
 * Contract to read and store a band jumper initial deal code.
 */
package com.bralenor.loyalty.domain.usecase

interface BandJumperInitialUseCase {
    suspend fun getBandJumperInitialEnabled(): String?
    suspend fun setBandJumperInitialEnabled(dealCode: String?)
}
