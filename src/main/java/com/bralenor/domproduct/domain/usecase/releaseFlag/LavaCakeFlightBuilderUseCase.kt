/*
 * Contract with one suspending check of whether the lava cake flight builder is enabled.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface LavaCakeFlightBuilderUseCase {
    suspend fun isEnabled(): Boolean
}
