/*
 * Contract for a suspend step that acts on the current user session.
 */
package com.bralenor.domcommons.domain.usecase.bypass

interface ByPassUseCase {
    suspend fun byPassSession()
}
