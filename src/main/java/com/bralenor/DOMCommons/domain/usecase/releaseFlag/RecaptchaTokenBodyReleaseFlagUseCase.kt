/*
 * Contract for a suspending check of the recaptcha token body release flag.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface RecaptchaTokenBodyReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
