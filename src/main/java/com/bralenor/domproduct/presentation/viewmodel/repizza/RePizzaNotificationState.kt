/*
 * Lists the values for RePizzaContract.rePizzaNotificationState, where Initial is the resting
 * value and ShowGenericError is the only error case.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza

import androidx.compose.runtime.Stable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class RePizzaNotificationState {

    @Stable
    data object Initial : RePizzaNotificationState()

    @Stable
    data object ShowGenericError : RePizzaNotificationState()
}
