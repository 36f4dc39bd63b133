/*
 * Holds the two click callbacks that LoyaltyNotEnrolledMicroWidget.bind wires to its views.
 */
package com.bralenor.loyalty.view

data class LoyaltyNotEnrolledMicroWidgetContext(
    val activateClick: () -> Unit,
    val termsClick: () -> Unit
)
