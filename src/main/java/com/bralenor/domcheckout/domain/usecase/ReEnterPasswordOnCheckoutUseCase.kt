/*
 * Declares the check for whether checkout asks for the password again.
 */
package com.bralenor.domcheckout.domain.usecase

interface ReEnterPasswordOnCheckoutUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
