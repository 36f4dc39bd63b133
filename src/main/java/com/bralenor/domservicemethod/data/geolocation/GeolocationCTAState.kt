/*
 * Two-state visibility of the geolocation CTA, either Hidden or Visible.
 */
package com.bralenor.domservicemethod.data.geolocation

sealed class GeolocationCTAState {
    data object Hidden: GeolocationCTAState()
    data object Visible: GeolocationCTAState()
}
