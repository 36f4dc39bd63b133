/*
 * Contract for reading the previous wanted time as a string.
 */
package com.bralenor.domservicemethod.domain.usecase

interface GetPreviousTimeWantedUseCase {
    suspend fun get(): String
}
