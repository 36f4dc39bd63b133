package com.bralenor.domcommons.data.deal

/**
 * This class represents a response for a removeConflictingDealsFromCart GraphQL
 * mutation call.
 */
data class RemoveConflictingDealsFromCartResponse(
    val isRemoving: Boolean
)
