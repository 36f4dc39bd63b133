package com.bralenor.domservicemethod.domain.usecase

/**
 * Declares a single suspending action that performs a rollback.
 */
interface SetRollbackUseCase {

    suspend fun execute()
}
