/*
 * Holds one nullable availability flag: true, false or absent (null).
 */
package com.bralenor.domservicemethod.domain.model

data class CarryoutData (
    val isAvailable:Boolean?
)
