/*
 * Holds a b1 instance and an onEvent callback and exposes them as a one-argument callback. The
 * selector picks one of five helpers: a deeplink cleanup, a radio-button selection, crust
 * selection, a cart button or a loyalty label handler. The argument is cast to k0,
 * RadioButtonCellData or String depending on the branch.
 */
package com.bralenor.domdeals.presentation.view;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.k0;

import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.group.RadioButtonCellGroupKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseCrustGridViewKt;
import com.bralenor.domproduct.presentation.view.CategoryListViewKt;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;

import kotlin.jvm.functions.Function1;

public final class DealsViewStateAdapter implements Function1 {
  // Picks which lambda body invoke() runs.
  public final int selector;

  public final b1 state;

  public final Function1 onEvent;

  /**
   * This constructor takes state first.
   */
  public DealsViewStateAdapter(b1 state, Function1 onEvent, int selector) {
    this.selector = selector;
    this.state = state;
    this.onEvent = onEvent;
  }

  /**
   * This constructor takes onEvent first and sets the same two fields, so objects from either
   * constructor behave the same. Only the order at the call site differs.
   */
  public DealsViewStateAdapter(Function1 onEvent, b1 state, int selector) {
    this.selector = selector;
    this.onEvent = onEvent;
    this.state = state;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (this.selector) {
      case 0: return DealsViewKt.disposeDeeplinkState(this.state, this.onEvent, (k0) arg);
      // This branch passes onEvent before state, the reverse of the other branches, to match
      // onRadioButtonSelected's parameter order.
      case 1: return RadioButtonCellGroupKt.onRadioButtonSelected(this.onEvent, this.state, (RadioButtonCellData) arg);
      case 2: return BuilderBaseCrustGridViewKt.onCrustSelectionChanged(this.state, this.onEvent, (String) arg);
      case 3: return CategoryListViewKt.onCartButtonClicked(this.state, this.onEvent, (String) arg);
      // Selector 4 and any value not listed above call onWaterfallLabelSelected, with the argument
      // cast to String.
      default: return LoyaltyViewKt.onWaterfallLabelSelected(this.state, this.onEvent, (String) arg);
    }
  }
}
