/*
 * Holds twelve values captured at construction plus an index, so one Function3 type can serve as
 * either of two three-argument callbacks: the payment component's animated content or the carryout
 * store search screen content. The constructor only stores the values by position. invoke later
 * casts each slot to the type its target expects and appends the three call-time arguments after
 * them. Nothing checks the slots when the object is built, so the caller must pass values in the
 * order the chosen target reads them.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.y1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Shared lambda class; {@code index} selects which function {@code invoke} calls. */
public final class CarryoutStoreLambda implements Function3 {
  /**
   * Only 0 is matched explicitly; every other value, negatives included, selects
   * renderScreenContent.
   */
  public final int index;

  /**
   * A slot's type depends on index: first, for example, is cast to s when index is 0 but to x2
   * otherwise, so only invoke fixes what a slot means.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;
  public final Object eighth;
  public final Object ninth;
  public final Object tenth;
  public final Object eleventh;
  public final Object twelfth;

  public CarryoutStoreLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, int index) {
    this.index = index;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
    this.tenth = tenth;
    this.eleventh = eleventh;
    this.twelfth = twelfth;
  }

  /**
   * The scope argument is cast to j0 or y1 depending on the branch. flags is unboxed with
   * intValue, so a null flags throws NullPointerException. A slot holding the wrong type throws
   * ClassCastException here, not at construction.
   */
  @Override
  public final Object invoke(Object scope, Object composer, Object flags) {
    switch (this.index) {
      case 0:
        return PaymentComponentKt.paymentComponentAnimatedContent((s) this.first, (androidx.compose.foundation.relocation.a) this.second, (SelectableCardsListState) this.third, (PaymentState) this.fourth, (List) this.fifth, (PaymentActionState) this.sixth, (CardInfoFormState) this.seventh, (CardInfoFormState) this.eighth, (PaypalUIState) this.ninth, (VenmoUIState) this.tenth, (CashAppUIState) this.eleventh, (PazeUIState) this.twelfth, (j0) scope, (Composer) composer, ((Integer) flags).intValue());
      default:
        // Reached for any index other than 0.
        return SearchCarryoutStoreViewKt.renderScreenContent((x2) this.first, (androidx.activity.result.b) this.second, (b1) this.third, (Function1) this.fourth, (x2) this.fifth, (g2) this.sixth, (SearchCarryoutStoreViewState) this.seventh, (x2) this.eighth, (b1) this.ninth, (b1) this.tenth, (b1) this.eleventh, (b1) this.twelfth, (y1) scope, (Composer) composer, ((Integer) flags).intValue());
    }
  }
}
