/*
 * Mirrors each login-status emission into the UI state: a non-null customer means logged in, and
 * null means logged out.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.domain.models.CustomerInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Extracted from `observeLoginStatus` collect lambda */
internal class ObserveLoginStatusCollector(
    private val viewModel: TrackerPageViewModel,
) : FlowCollector<CustomerInfo?> {
    override suspend fun emit(value: CustomerInfo?) {
        // Loyalty enrollment is kept while the user is logged in and forced to false on logout. A
        // later login does not restore it here.
        viewModel._uiState.update {
            it.copy(
                isUserLoggedIn = value != null,
                isLoyaltyEnrolled = value != null && it.isLoyaltyEnrolled,
            )
        }
    }
}
