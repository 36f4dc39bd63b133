/*
 * Pairs a DealsViewModels object with an onEvent callback to make a one-argument callback.
 * Selector 0 casts the argument to String and calls openServiceMethodWithAddress. Any other
 * selector casts it to StoreInfo and calls openOrderSettings. In both cases the captured values go
 * first.
 */
package com.bralenor.domdeals.presentation.view;

import com.bralenor.domcommons.domain.models.StoreInfo;
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels;

import kotlin.jvm.functions.Function1;

public final class DealsViewModelsEventAdapter implements Function1 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final DealsViewModels viewModels;

  public final Function1 onEvent;

  public DealsViewModelsEventAdapter(DealsViewModels viewModels, Function1 onEvent, int selector) {
    this.selector = selector;
    this.viewModels = viewModels;
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (this.selector) {
      case 0: return DealsViewKt.openServiceMethodWithAddress(this.viewModels, this.onEvent, (String) arg);
      // The default covers selector 1 and every other value besides 0. A String argument here
      // fails the StoreInfo cast.
      default: return DealsViewKt.openOrderSettings(this.viewModels, this.onEvent, (StoreInfo) arg);
    }
  }
}
