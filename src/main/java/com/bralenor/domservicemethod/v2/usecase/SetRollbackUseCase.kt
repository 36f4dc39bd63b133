/*
 * Contract for restoring the stored store that preceded the last selection.
 */
package com.bralenor.domservicemethod.v2.usecase

interface SetRollbackUseCase {
    suspend fun execute()
}
