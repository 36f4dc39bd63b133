/*
 * Models a cart state with no payload: the Hide and Show singletons, which callers can match
 * exhaustively through the sealed parent.
 */
package com.bralenor.domcart.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class CartWaterfallUpsellState {
    data object Hide : CartWaterfallUpsellState()
    data object Show : CartWaterfallUpsellState()
}
