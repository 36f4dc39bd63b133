/*
 * Carries a carside order's status and check-in flags; only status is non-null, and every other
 * field may be missing.
 */
package com.bralenor.domcommons.domain.models.tracker

data class CarsideOrder(
    val status: CarSideOrderStatus,
    val orderPlacement: String?,
    val autoCheckedIn: Boolean?,
    val autoCheckInEnabled: Boolean?,
    val customerStillWaiting: Boolean?
)
