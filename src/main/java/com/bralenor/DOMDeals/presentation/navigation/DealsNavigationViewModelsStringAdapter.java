/*
 * Captures a DealsNavigationViewModels object and turns it into a two-argument callback taking a
 * String and a second value. Selector 0 casts the second value to Boolean for closeFullScreenDdp.
 * Any other selector casts it to String for quickAddUpsell.
 */
package com.bralenor.domdeals.presentation.navigation;

import kotlin.jvm.functions.Function2;

public final class DealsNavigationViewModelsStringAdapter implements Function2 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final DealsNavigationViewModels viewModels;

  public DealsNavigationViewModelsStringAdapter(DealsNavigationViewModels viewModels, int selector) {
    this.selector = selector;
    this.viewModels = viewModels;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (this.selector) {
      case 0: return DealsNavigationKt.closeFullScreenDdp(this.viewModels, (String) first, (Boolean) second);
      // Selector 1 and all unlisted values reach this branch. A Boolean second argument here
      // throws ClassCastException.
      default: return DealsNavigationKt.quickAddUpsell(this.viewModels, (String) first, (String) second);
    }
  }
}
