/*
 * Compose disposal result that calls cleanLastProductRemoved on the view model when its
 * DisposableEffect is disposed.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.runtime.DisposableEffectResult
import com.bralenor.domcart.presentation.viewModel.CartViewModel

private class LastProductRemovedDisposer(
    val viewModel: CartViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.cleanLastProductRemoved()
    }
}
