/*
 * Exposes the product builder's view-facing surface: five read-only StateFlows a screen collects
 * for current state, and a single dispatch entry point for sending ProductBuilderEvent input back.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderActionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState
import kotlinx.coroutines.flow.StateFlow

interface ProductBuilderContract {
  val productBuilderState: StateFlow<ProductBuilderState>
  /**
   * Unlike the other flows, this one is nullable, so collectors must handle a null value.
   */
  val actionState: StateFlow<ProductBuilderActionState?>
  val locationState: StateFlow<LocationState>
  val productButtonState: StateFlow<ProductButtonState>
  val upsellState: StateFlow<UpsellOptionsState>

  fun dispatch(event: ProductBuilderEvent)
}
