package com.bralenor.domproduct.productBuilder.presentation.viewModel

import kotlinx.coroutines.flow.p0

interface ProductBuilderContract {
  val productBuilderState: p0<ProductBuilderDataState>
  val actionState: p0<ProductBuilderActionState>
  val locationState: p0<ProductBuilderLocationState>
  val productButtonState: p0<ProductBuilderProductButtonState>
  val upsellState: p0<ProductBuilderUpsellState>

  /**
   * State is exposed only through the read-only flows above; every change from the screen goes in
   * as an event through this single entry point.
   */
  fun dispatch(event: ProductBuilderEvent)
}
