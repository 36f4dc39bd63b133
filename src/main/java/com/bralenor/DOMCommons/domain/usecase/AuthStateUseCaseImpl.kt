/*
 * Keeps the auth state in a state flow that starts as Idle. Each refresh callback overwrites the
 * value, and readers get either the current value or a read-only view of the flow.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.state.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AuthStateUseCaseImpl : AuthStateUseCase {
    private val state = MutableStateFlow<AuthState>(AuthState.Idle)

    override val authState: AuthState
        get() = state.value

    override val authStateFlow: Flow<AuthState>
        get() = state.asStateFlow()

    override fun onRefreshTokenStarted() {
        state.value = AuthState.RefreshingToken
    }

    /**
     * Sets TokenRefreshed rather than Idle, so once a refresh has started, this class never
     * returns the state to Idle.
     */
    override fun onRefreshTokenFinished() {
        state.value = AuthState.TokenRefreshed
    }
}
