/*
 * Declares a suspending read of the cart's estimated wait minutes, as optional text.
 */
package com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes

interface GetCartEstimatedWaitMinutesUseCase {
    suspend fun execute(): String?
}
