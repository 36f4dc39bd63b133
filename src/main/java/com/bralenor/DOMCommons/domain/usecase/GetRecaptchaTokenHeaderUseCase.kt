package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.RecaptchaActions

/**
 * Produces the reCAPTCHA header carrying the token for an action.
 */
interface GetRecaptchaTokenHeaderUseCase {

    /**
     * Generates the captcha header for a specific [action]. The returned
     * map contains the captcha token header to attach to API requests.
     *
     * @param action Identifies which flow the captcha token is being requested for.
     * @return Header map containing the captcha token header.
     */
    suspend fun getHeader(action: RecaptchaActions): Map<String, String>
}
