/*
 * Wraps a DealsNavigationActions object as a no-argument callback. Selector 0 runs navigateToCart
 * on that object, and any other selector runs invokeBackPressed on it.
 */
package com.bralenor.domdeals.presentation.navigation;

import kotlin.jvm.functions.Function0;

public final class DealsNavigationActionsAdapter implements Function0 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final DealsNavigationActions actions;

  public DealsNavigationActionsAdapter(DealsNavigationActions actions, int selector) {
    this.selector = selector;
    this.actions = actions;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0: return DealsNavigationKt.navigateToCart(this.actions);
      // The default covers selector 1 and every other value besides 0.
      default: return DealsNavigationKt.invokeBackPressed(this.actions);
    }
  }
}
