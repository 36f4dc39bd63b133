/*
 * Wraps one flag, which Gson reads from a field named isAvailable.
 */
package com.bralenor.futureorder.api.model

data class IsAvailable(
    val isAvailable: Boolean
)
