package com.bralenor.domcheckout.presentation.components.payment.card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Keeping the lambda in an object means every caller shares one instance.
 */
internal object ComposableSingletonsCustomizedCardPaymentComponentKt {
    // Content shown inside AnimatedVisibility: the save-card opt-in with a no-op change handler
    val optInSaveCardContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CreateOptInSaveTheCardForFutureOrder(false, onSwitchToggle = remember { { _: Boolean -> } })
    }
}
