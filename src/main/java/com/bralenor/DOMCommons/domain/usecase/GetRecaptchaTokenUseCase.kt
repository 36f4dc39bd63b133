/*
 * Contract for getting a formatted captcha value for a given action.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.RecaptchaActions

interface GetRecaptchaTokenUseCase {
    suspend fun getToken(action: RecaptchaActions): String
}
