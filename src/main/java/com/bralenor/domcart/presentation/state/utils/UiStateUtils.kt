/*
 * Rewrites only the optInsState part of the cart UI state flow through update, and copy leaves
 * every other field unchanged.
 */
package com.bralenor.domcart.presentation.state.utils

import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.OptInsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal inline fun MutableStateFlow<CartUIState>.updateOptIn(
    transform: (OptInsState) -> OptInsState,
) {
    update { it.copy(optInsState = transform(it.optInsState)) }
}
