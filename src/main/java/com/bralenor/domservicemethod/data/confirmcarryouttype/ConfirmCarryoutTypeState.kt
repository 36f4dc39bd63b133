/*
 * Screen state is Initial, Loading or Success; only Success holds display text, an integer time,
 * optional store hours and an open flag.
 */
package com.bralenor.domservicemethod.data.confirmcarryouttype

sealed class ConfirmCarryoutTypeState {

    data class Success(
        val description: String,
        val title: String,
        val time: Int,
        val storeHours: String?,
        val isStoreOpen: Boolean
    ) : ConfirmCarryoutTypeState()

    data object Loading : ConfirmCarryoutTypeState()

    data object Initial : ConfirmCarryoutTypeState()
}
