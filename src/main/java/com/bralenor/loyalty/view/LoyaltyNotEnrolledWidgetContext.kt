/*
 * Holds the activate and terms callbacks that LoyaltyNotEnrolledWidget.bind attaches.
 */
package com.bralenor.loyalty.view

data class LoyaltyNotEnrolledWidgetContext(
    val activateClick: () -> Unit,
    val termsClick: () -> Unit
)
