/*
 * Declares one suspending check for whether this home video is enabled.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

interface HomeVideoSweetHeatSmokehouseUseCase {
    suspend fun isEnabled(): Boolean
}
