/*
 * Captures a b1 instance, a DealsUIModel and an onEvent callback, and exposes them as a
 * no-argument callback. Selector 0 passes all three to onNationalDealSelected. Any other selector
 * passes them to onLocalDealSelected, in the same order.
 */
package com.bralenor.domdeals.presentation.view;

import androidx.compose.runtime.b1;

import com.bralenor.domdeals.presentation.uiModel.DealsUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DealsViewContentAdapter implements Function0 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final b1 state;

  public final DealsUIModel model;

  public final Function1 onEvent;

  /**
   * All three captured values are final, so each call reuses the same state object and model given
   * here, not any later ones.
   */
  public DealsViewContentAdapter(b1 state, DealsUIModel model, Function1 onEvent, int selector) {
    this.selector = selector;
    this.state = state;
    this.model = model;
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0: return DealsViewContentKt.onNationalDealSelected(this.state, this.model, this.onEvent);
      // Selector 1 and all unlisted values use the local-deal handler.
      default: return DealsViewContentKt.onLocalDealSelected(this.state, this.model, this.onEvent);
    }
  }
}
