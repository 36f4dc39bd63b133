/*
 * Declares one suspending check for whether this home video is enabled.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

interface HomeVideoDominoUseCase {
    suspend fun isEnabled(): Boolean
}
