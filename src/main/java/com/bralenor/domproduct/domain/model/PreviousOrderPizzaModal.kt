/*
 * Modal texts plus an optional list of product builders; every field is nullable, none defaulted.
 */
package com.bralenor.domproduct.domain.model

data class PreviousOrderPizzaModal(
    val modalTitle: String?,
    val heading: String?,
    val description: String?,
    val acceptText: String?,
    val declineText: String?,
    val previousOrderPizzaList: List<PreviousOrderProductBuilder>?
)
