/*
 * Queries the Google Pay payment experiment for a show/hide decision and for its variant, which
 * may be null.
 */
package com.bralenor.domcheckout.featureFlag

interface GooglePayPaymentExperimentUseCase {
    suspend fun shouldShowGooglePayPaymentExperience(): Boolean
    suspend fun getVariant(): GooglePayPaymentExperimentVariant?
}
