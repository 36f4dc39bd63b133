/*
 * Sealed hierarchy with exactly two singleton states, Hidden and Visible, for exhaustive when
 * checks.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

internal sealed class GeolocationCTAState {
    data object Hidden : GeolocationCTAState()
    data object Visible : GeolocationCTAState()
}
