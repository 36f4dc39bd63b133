/*
 * On each emitted signal, reruns card validation setup for every customer card in the current UI
 * state. A null card list does nothing.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import kotlinx.coroutines.flow.FlowCollector

class CustomerCardsCollector(
  private val viewModel: CheckoutViewModel,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    viewModel.uiState.value.customerCards?.forEach {
      viewModel.setupSelectedCardInfoValidations(it)
    }
  }
}
