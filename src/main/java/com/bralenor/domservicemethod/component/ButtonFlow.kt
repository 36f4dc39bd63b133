/*
 * Enum with two constants, DELIVERY and CARRYOUT, that tell two flows apart.
 */
package com.bralenor.domservicemethod.component

enum class ButtonFlow {
    DELIVERY, CARRYOUT
}
