/*
 * Declares suspend operations that check whether a user is logged in and sign the user out.
 */
package com.bralenor.domcommons.domain.usecase

interface SettingsUseCase {
    suspend fun isUserLoggedIn(): Boolean
    suspend fun signOut()
}
