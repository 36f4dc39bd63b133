/*
 * Contract for reading or observing the auth state and for reporting when a token refresh starts
 * and finishes.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.state.AuthState
import kotlinx.coroutines.flow.Flow

interface AuthStateUseCase {
    val authState: AuthState
    val authStateFlow: Flow<AuthState>

    fun onRefreshTokenStarted()
    fun onRefreshTokenFinished()
}
