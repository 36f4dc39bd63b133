/*
 * Describes one store for display: its id, ETA text, address parts, phone, open flag and label,
 * and optional coordinates and availability. Every nested model must stay Serializable because
 * this class is.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import java.io.Serializable


@ExcludeFromJacocoGeneratedReport
data class StoreUiModel(
    val id: String,
    val etaMinutes: String,
    val address: String,
    val phone: String?,
    val city: String,
    val region: String,
    val street: String,
    val postalCode: String?,
    val openLabel: String?,
    val isOpen: Boolean,
    val latLng: Pair<Double, Double>?,
    val storeAvailabilityUIModel: StoreAvailabilityUiModel?
) : Serializable
