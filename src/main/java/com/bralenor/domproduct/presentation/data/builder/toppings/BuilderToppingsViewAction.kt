/*
 * Bundles the callbacks a toppings builder view fires on topping selection, edit, removal,
 * add-more and any interaction.
 */
package com.bralenor.domproduct.presentation.data.builder.toppings

/**
 * Every handler defaults to a no-op, so callers pass only the ones they need.
 */
data class BuilderToppingsViewAction(
    val onSelected: (toppingId: String, quantity: String, portionValue: String) -> Unit =
        { _, _, _ -> /* NOOP */ },
    val onEdited: (toppingId: String, quantity: String, portionValue: String) -> Unit =
        { _, _, _ -> /* NOOP */ },
    val onRemoved: (toppingId: String) -> Unit = { /* NOOP */ },
    val onAddMoreToppingSelected: () -> Unit = { /* NOOP */ },
    val onInteraction: () -> Unit = { /* NOOP */ }
)
