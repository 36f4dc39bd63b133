/*
 * Declares a sealed notification event type whose only case is the singleton Default.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class DealsNotificationEvent {
    object Default : DealsNotificationEvent()
}
