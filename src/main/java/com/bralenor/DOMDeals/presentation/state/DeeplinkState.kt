/*
 * Deeplink outcome: Initial before any result, then Success with optional params and a flag that
 * defaults to false but may also be null.
 */
package com.bralenor.domdeals.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams

@ExcludeFromJacocoGeneratedReport
sealed class DeeplinkState {
    data object Initial : DeeplinkState()

    data class Success(
        val deepLinkParams: DeepLinkParams?,
        val openedDeeplinkServiceMethod: Boolean? = false
    ) : DeeplinkState()
}
