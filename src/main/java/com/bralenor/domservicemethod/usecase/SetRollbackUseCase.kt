/*
 * Declares one suspend action, execute, which takes no arguments and returns nothing.
 */
package com.bralenor.domservicemethod.usecase

interface SetRollbackUseCase {
    suspend fun execute()
}
