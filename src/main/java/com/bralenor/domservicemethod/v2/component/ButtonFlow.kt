/*
 * Picks which pair of delivery or carryout labels ConfirmServiceMethodTypeButton shows.
 */
package com.bralenor.domservicemethod.v2.component

enum class ButtonFlow { DELIVERY, CARRYOUT }
