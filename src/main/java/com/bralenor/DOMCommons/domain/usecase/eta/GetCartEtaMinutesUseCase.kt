/*
 * Contract for reading the stored cart ETA minutes as a string.
 */
package com.bralenor.domcommons.domain.usecase.eta

interface GetCartEtaMinutesUseCase {
    suspend fun execute(): String
}
