/*
 * Carries the arguments of two unrelated two-argument callbacks in ten untyped fields: the payment
 * method content lambda of PaymentComponentKt and the deals action-state wrapper of DealsViewKt.
 * Each constructor stores its typed parameters in first through tenth and fixes classId. invoke
 * casts the fields back to those types and forwards them with its p and Integer arguments. The
 * constructor used thus decides both the field types and the target, so the casts in invoke line
 * up with what was stored.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.runtime.p;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domdeals.presentation.state.DealsActionState;
import com.bralenor.domdeals.presentation.view.DealsViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaymentMethodContent implements Function2 {
  public final int classId;
  /**
   * The fields first to tenth hold values of different types depending on the constructor. Their
   * meaning depends only on classId, never on the field name.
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
  public final int changed;

  /**
   * Deals form: sets classId to 1 and keeps the DealsActionState and nine callbacks in parameter
   * order. The trailing int becomes changed.
   */
  public PaymentMethodContent(DealsActionState dealsActionState, Function3 function3, Function1 function1, Function2 function2, Function1 function12, Function0 function0, Function0 function02, Function1 function13, Function1 function14, Function1 function15, int i) {
    this.classId = 1;
    this.first = dealsActionState;
    this.second = function3;
    this.third = function1;
    this.fourth = function2;
    this.fifth = function12;
    this.sixth = function0;
    this.seventh = function02;
    this.eighth = function13;
    this.ninth = function14;
    this.tenth = function15;
    this.changed = i;
  }

  /**
   * Payment form: sets classId to 0. Here the int sits in the middle of the list, after
   * PaymentActionState, yet it is stored as changed. The PaypalUIState that follows it therefore
   * goes to seventh rather than eighth, and the casts in case 0 follow that layout.
   */
  public PaymentMethodContent(PaymentMethodState paymentMethodState, PaymentState paymentState, SelectableCardsListState selectableCardsListState, CardInfoFormState cardInfoFormState, CardInfoFormState cardInfoFormState2, PaymentActionState paymentActionState, int i, PaypalUIState paypalUIState, VenmoUIState venmoUIState, CashAppUIState cashAppUIState, PazeUIState pazeUIState) {
    this.classId = 0;
    this.first = paymentMethodState;
    this.second = paymentState;
    this.third = selectableCardsListState;
    this.fourth = cardInfoFormState;
    this.fifth = cardInfoFormState2;
    this.sixth = paymentActionState;
    this.changed = i;
    this.seventh = paypalUIState;
    this.eighth = venmoUIState;
    this.ninth = cashAppUIState;
    this.tenth = pazeUIState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The casts must mirror the stores above. Reordering a constructor without updating the
    // matching case would cast a value to the wrong type and throw ClassCastException on the first
    // call. Null fields pass every cast.
    switch (this.classId) {
      case 0:
        // Here changed is passed seventh, between PaymentActionState and PaypalUIState, which
        // matches the target's parameter order.
        return PaymentComponentKt.paymentMethodContent$lambda$36$lambda$35(
            (PaymentMethodState)this.first,
            (PaymentState)this.second,
            (SelectableCardsListState)this.third,
            (CardInfoFormState)this.fourth,
            (CardInfoFormState)this.fifth,
            (PaymentActionState)this.sixth,
            this.changed,
            (PaypalUIState)this.seventh,
            (VenmoUIState)this.eighth,
            (CashAppUIState)this.ninth,
            (PazeUIState)this.tenth,
            (p)obj,
            ((Integer)obj2).intValue());
      // Reached only through the deals constructor, the only one that sets classId to 1. Among the
      // captured values, changed goes last.
      default:
        return DealsViewKt.handleActionStateWrapper$lambda$6$lambda$5(
            (DealsActionState)this.first,
            (Function3)this.second,
            (Function1)this.third,
            (Function2)this.fourth,
            (Function1)this.fifth,
            (Function0)this.sixth,
            (Function0)this.seventh,
            (Function1)this.eighth,
            (Function1)this.ninth,
            (Function1)this.tenth,
            this.changed,
            (p)obj,
            ((Integer)obj2).intValue());
    }
  }
}
