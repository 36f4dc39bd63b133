/*
 * Carries the sign-out callback for TileHeader, which does nothing by default.
 */
package com.bralenor.domprofile.presentation.components.tileHeader

data class TileHeaderAction(
    val onSignOutClick: ((String) -> Unit) = {},
)
