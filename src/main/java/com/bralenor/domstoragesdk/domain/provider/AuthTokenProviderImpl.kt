/*
 * Reads and removes the refresh token stored under AUTH_TOKEN in the injected SharedPreferences;
 * reads give null when absent, and removal commits synchronously.
 */
package com.bralenor.domstoragesdk.domain.provider

import android.content.SharedPreferences

class AuthTokenProviderImpl(
    private val sharedPreferences: SharedPreferences
) : AuthTokenProvider {

    override fun getRefreshToken(): String? {
        return sharedPreferences.getString(AUTH_TOKEN, null)
    }

    override fun clearRefreshToken() {
        with(sharedPreferences.edit()) {
            remove(AUTH_TOKEN)
            commit()
        }
    }

}
