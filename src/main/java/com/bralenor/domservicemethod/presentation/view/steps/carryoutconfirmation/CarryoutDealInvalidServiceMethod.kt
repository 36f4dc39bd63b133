/*
 * Carries three text values: a message, a primary one and a secondary one.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

data class CarryoutDealInvalidServiceMethod(
    val message: String,
    val primary: String,
    val secondary: String
)
