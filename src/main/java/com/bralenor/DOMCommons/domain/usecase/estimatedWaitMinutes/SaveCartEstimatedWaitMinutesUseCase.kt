/*
 * Declares a suspending write of the cart's estimated wait minutes as text.
 */
package com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes

interface SaveCartEstimatedWaitMinutesUseCase {
    suspend fun execute(estimatedWaitMinutes : String)
}
