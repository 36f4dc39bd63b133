/*
 * Holds one flight value: optional label, value and description, a disabled flag that defaults to
 * false, and optional images.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment

data class FlightValue(
    val label: String?,
    val value: String?,
    val description: String?,
    val isDisabled: Boolean = false,
    val componentImagesConfig: List<ComponentImagesConfigFragment>? = null
)
