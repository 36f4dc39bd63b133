/*
 * A private function object over Void whose invoke does nothing.
 */
package com.bralenor.domcart.presentation.viewModel

private class UpdateCartProductQuantityResult : (Void) -> Unit {
    override fun invoke(it: Void) {
    }
}
