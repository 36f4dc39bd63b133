/*
 * Contract for checking login state and signing the user out.
 */
package com.bralenor.domsettings.domain.usecase

interface SettingsUseCase {
    suspend fun isUserLoggedIn(): Boolean

    suspend fun signOut()
}
