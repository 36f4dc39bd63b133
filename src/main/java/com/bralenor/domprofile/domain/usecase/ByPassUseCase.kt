/*
 * Declares one suspending operation, byPassSession, that returns no value.
 */
package com.bralenor.domprofile.domain.usecase

internal interface ByPassUseCase {
    suspend fun byPassSession()
}
