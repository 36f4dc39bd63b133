/*
 * Holds a DealsAction and an onEvent callback and turns them into a one-argument callback.
 * Selector 0 treats the argument as a String for navigateToLoyalty. Any other selector treats it
 * as ToastData for onDealAddedToast. Both targets receive the captured action and onEvent ahead of
 * the argument.
 */
package com.bralenor.domdeals.presentation.view;

import com.bralenor.domdeals.presentation.viewAction.DealsAction;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;

import kotlin.jvm.functions.Function1;

public final class DealsViewActionAdapter implements Function1 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final DealsAction action;

  public final Function1 onEvent;

  public DealsViewActionAdapter(DealsAction action, Function1 onEvent, int selector) {
    this.selector = selector;
    this.action = action;
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (this.selector) {
      case 0: return DealsViewKt.navigateToLoyalty(this.action, this.onEvent, (String) arg);
      // Selector 1 and every value other than 0 run this branch, so the argument must then be
      // ToastData or null.
      default: return DealsViewKt.onDealAddedToast(this.action, this.onEvent, (ToastData) arg);
    }
  }
}
