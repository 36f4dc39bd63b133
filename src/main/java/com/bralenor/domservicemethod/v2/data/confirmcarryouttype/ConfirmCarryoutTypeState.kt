/*
 * Declares three states: Loading and Initial carry no data, while Success holds two texts, an Int
 * time, optional store hours and an open flag.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

sealed class ConfirmCarryoutTypeState {
    data object Loading : ConfirmCarryoutTypeState()
    data object Initial : ConfirmCarryoutTypeState()
    data class Success(
        val description: String,
        val title: String,
        val time: Int,
        val storeHours: String?,
        val isStoreOpen: Boolean
    ) : ConfirmCarryoutTypeState()
}
