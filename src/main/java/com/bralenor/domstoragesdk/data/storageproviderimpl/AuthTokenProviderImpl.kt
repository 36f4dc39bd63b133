/*
 * Backs AuthTokenProvider with SharedPreferences under the AUTH_TOKEN key.
 */
package com.bralenor.domstoragesdk.data.storageproviderimpl

import android.content.SharedPreferences

class AuthTokenProviderImpl(
    private val sharedPreferences: SharedPreferences
) : AuthTokenProvider {

    /**
     * Read on every access, so it is null whenever the key is absent.
     */
    override val refreshToken: String?
        get() = sharedPreferences.getString(AUTH_TOKEN, null)

    override fun clearRefreshToken() {
        sharedPreferences.edit()
            .remove(AUTH_TOKEN)
            .apply()
    }
}
