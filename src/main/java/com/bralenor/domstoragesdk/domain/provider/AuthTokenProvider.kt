/*
 * Contract for reading and clearing a stored refresh token.
 */
package com.bralenor.domstoragesdk.domain.provider

interface AuthTokenProvider {
    fun getRefreshToken(): String?
    fun clearRefreshToken()
}
