/*
 * Lists the inputs accepted by RePizzaContract.dispatch, and the two Clear events pair with its
 * action and notification flows.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData

sealed class RePizzaEvent {

    /**
     * Both fields are nullable, so handling must cope with absent view data or no deal code.
     */
    data class Initialize(
        val rePizzaViewData: RePizzaViewData?,
        val dealCode: String?
    ) : RePizzaEvent()

    @Stable
    data object ClearActionState : RePizzaEvent()

    @Stable
    data object ClearNotificationState : RePizzaEvent()

    @Immutable
    data class QuickAddRePizza(
        val productKey: String,
        val productName: String
    ) : RePizzaEvent()

    @Stable
    data object OnSeeRecentPizzaClick : RePizzaEvent()

}
