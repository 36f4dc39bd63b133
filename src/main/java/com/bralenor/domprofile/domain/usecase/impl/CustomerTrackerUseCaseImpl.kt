/*
 * Forwards a customer session tracking event to AnalyticsInteractor, passing each argument on by
 * name and unchanged.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.usecase.profile.CustomerTrackerUseCase

internal class CustomerTrackerUseCaseImpl(
    private val analyticsInteractor: AnalyticsInteractor
) : CustomerTrackerUseCase {
    /**
     * customerId and email may be null and are passed on as they are.
     */
    override fun trackerCustomerSession(isOnLogin: Boolean, customerId: String?, email: String?, isSignOut: Boolean) {
        analyticsInteractor.trackerCustomerSession(
            isOnLogin = isOnLogin,
            customerId = customerId,
            email = email,
            isSignOut = isSignOut
        )
    }
}
