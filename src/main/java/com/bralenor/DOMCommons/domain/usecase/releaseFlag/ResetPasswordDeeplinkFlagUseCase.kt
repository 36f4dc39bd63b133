/*
 * Exposes, as observable state, whether reset-password deep links are enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import kotlinx.coroutines.flow.StateFlow

interface ResetPasswordDeeplinkFlagUseCase {
    fun resetPasswordDeeplinkEnabledState(): StateFlow<Boolean>
}
