package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * ViewModel that also acts as a CoroutineScope, so coroutines can be launched directly on it.
 */
class TrackerPageViewModel : ViewModel(), CoroutineScope {

    // Bundles the four strings that identify an order for the eligibility check.
    data class EligibilityParams(
        val serviceMethod: String,
        val email: String,
        val storeOrderGuid: String,
        val orderId: String
    )
}
