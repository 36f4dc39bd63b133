/*
 * Session tracking for a customer: customerId is required, email defaults to null, and the login
 * and sign-out flags default to false.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
interface CustomerTrackerUseCase {
    fun trackerCustomerSession(
        isOnLogin: Boolean = false,
        customerId: String?,
        email: String? = null,
        isSignOut: Boolean = false,
    )
}
