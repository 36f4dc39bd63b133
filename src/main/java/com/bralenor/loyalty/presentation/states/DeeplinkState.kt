/*
 * Deeplink result states: Initial before any result, and Success with an optional deal code.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class DeeplinkState {
    data object Initial : DeeplinkState()
    /**
     * openedDeeplinkSignIn is nullable but defaults to false when it is omitted.
     */
    data class Success(val deeplinkDealCode: String?, val openedDeeplinkSignIn: Boolean? = false) : DeeplinkState()
}
