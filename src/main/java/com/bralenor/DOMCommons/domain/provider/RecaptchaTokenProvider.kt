/*
 * Suspends until a token string is produced for the given RecaptchaActions value.
 */
package com.bralenor.domcommons.domain.provider

import com.bralenor.domcommons.domain.models.RecaptchaActions

interface RecaptchaTokenProvider {
    suspend fun getToken(action: RecaptchaActions): String
}
