/*
 * Every field must be passed at construction; only typename rejects null.
 */
package com.bralenor.domcommons.domain.models.cart

data class AddMoreProducts(
    val action: DealAction?,
    val actionId: String?,
    val actionLabel: String?,
    val progress: String?,
    val slotCode: String?,
    val typename: String
)
