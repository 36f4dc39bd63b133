/*
 * Wraps a single nullable flag, giving three states: true, false or null.
 */
package com.bralenor.domcommons.domain.models.servicemethod.v2

data class CarryoutData(

    val isAvailable: Boolean?
)
