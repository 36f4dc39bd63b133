package com.bralenor.domstoragesdk.data.storageproviderimpl

/**
 * Provides authentication token management functionality.
 */
interface AuthTokenProvider {
    /**
     * Retrieves the current refresh token.
     *
     * @return The refresh token string, or null if no token is available
     */
    val refreshToken : String?

    /**
     * Clears the stored refresh token.
     */
    fun clearRefreshToken()
}
