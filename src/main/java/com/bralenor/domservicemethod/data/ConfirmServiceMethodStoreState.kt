/*
 * Sealed load states for store details: Initial, Loading, Error, or Success carrying texts, an
 * integer time and an open flag.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class ConfirmServiceMethodStoreState {
    data object Initial : ConfirmServiceMethodStoreState()
    data object Loading : ConfirmServiceMethodStoreState()
    data class Success(
        val description: String,
        val title: String,
        val time: Int,
        val estimatedWaitTime: String = "",
        val storeHours: String?,
        val isStoreOpen: Boolean,
    ) : ConfirmServiceMethodStoreState()
    data object Error : ConfirmServiceMethodStoreState()
}
