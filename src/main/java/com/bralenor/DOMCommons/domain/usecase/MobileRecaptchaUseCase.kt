/*
 * Declares a suspending source of the mobile reCAPTCHA configuration model.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.MobileRecaptcha

interface MobileRecaptchaUseCase {
    suspend fun getMobileRecaptchaFeatureConfig(): MobileRecaptcha
}
