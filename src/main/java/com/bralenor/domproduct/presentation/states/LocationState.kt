/*
 * Models user location resolution; Success records whether the user was located and the
 * LocatorOrigin it came from.
 */
package com.bralenor.domproduct.presentation.states

import com.bralenor.domcommons.presentation.locator.LocatorOrigin

sealed class LocationState {

    data object Initial: LocationState()

    data object Loading: LocationState()

    data class Success(val isUserLocated: Boolean, val from: LocatorOrigin): LocationState()

    /**
     * Yields null for Initial or Loading, so callers can read Success fields with safe calls.
     */
    fun LocationState.asSuccess() = this as? Success

}
