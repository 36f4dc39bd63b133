/*
 * Contract for reading the stored time-wanted value, which may be null.
 */
package com.bralenor.domcommons.domain.usecase

interface GetTimeWantedUseCase {
    suspend fun get(): String?
}
