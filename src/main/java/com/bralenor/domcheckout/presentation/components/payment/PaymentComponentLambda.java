/*
 * Captures all the inputs of one payment component call so it can be replayed later as a
 * two-argument callback taking only the composer and an int. The two constructors differ only in
 * whether paymentActionState or cashAppUIState comes ninth. Overload resolution on that order sets
 * index, and index alone decides whether invoke calls paymentComponent or
 * paymentComponentV2Content. Both targets receive the same arguments in the same order, so the
 * fields are typed and need no casts.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code index} selects which function {@code invoke} calls. */
public final class PaymentComponentLambda implements Function2 {
  /**
   * Set to 0 by the constructor with paymentActionState ninth and to 1 by the one with
   * cashAppUIState ninth; any other value would select paymentComponentV2Content.
   */
  public final int index;

  /**
   * The fields keep the same names whichever constructor ran, so invoke does not need to know
   * which parameter order was used.
   */
  public final s modifier;
  public final PaymentState paymentState;
  public final List list;
  public final SelectableCardsListState selectableCardsListState;
  public final CardInfoFormState cardInfoFormState;
  /**
   * Passed right after cardInfoFormState with the same type, so swapping the two in either
   * constructor or in invoke would not be caught by the compiler.
   */
  public final CardInfoFormState secondCardInfoFormState;
  public final PaypalUIState paypalUIState;
  public final VenmoUIState venmoUIState;
  public final PaymentActionState paymentActionState;
  public final CashAppUIState cashAppUIState;
  public final PazeUIState pazeUIState;
  public final TipUIState tipUIState;
  public final TipActionState tipActionState;
  public final TipData tipData;

  /**
   * Forwarded as the fifteenth argument, followed by relocationRequester and the three ints; none
   * of them are read in this class.
   */
  public final Function2 content;
  public final androidx.compose.foundation.relocation.a relocationRequester;
  /**
   * changed, changed1 and defaults are stored as given and passed in this order, just before the
   * composer and the call's int.
   */
  public final int changed;
  public final int changed1;
  public final int defaults;

  /**
   * Example: passing (…, paymentActionState, cashAppUIState, …) binds to this constructor and sets
   * index 0, so invoke calls paymentComponent.
   */
  public PaymentComponentLambda(s modifier, PaymentState paymentState, List list, SelectableCardsListState selectableCardsListState, CardInfoFormState cardInfoFormState, CardInfoFormState secondCardInfoFormState, PaypalUIState paypalUIState, VenmoUIState venmoUIState, PaymentActionState paymentActionState, CashAppUIState cashAppUIState, PazeUIState pazeUIState, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 content, androidx.compose.foundation.relocation.a relocationRequester, int changed, int changed1, int defaults) {
    this.index = 0;
    this.modifier = modifier;
    this.paymentState = paymentState;
    this.list = list;
    this.selectableCardsListState = selectableCardsListState;
    this.cardInfoFormState = cardInfoFormState;
    this.secondCardInfoFormState = secondCardInfoFormState;
    this.paypalUIState = paypalUIState;
    this.venmoUIState = venmoUIState;
    this.paymentActionState = paymentActionState;
    this.cashAppUIState = cashAppUIState;
    this.pazeUIState = pazeUIState;
    this.tipUIState = tipUIState;
    this.tipActionState = tipActionState;
    this.tipData = tipData;
    this.content = content;
    this.relocationRequester = relocationRequester;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaults = defaults;
  }

  /**
   * Takes the same types as the first constructor with the ninth and tenth swapped, which sets
   * index 1. Swapping those two arguments at a call site silently switches the target. Untyped
   * null literals in both places make the call ambiguous, so it does not compile.
   */
  public PaymentComponentLambda(s modifier, PaymentState paymentState, List list, SelectableCardsListState selectableCardsListState, CardInfoFormState cardInfoFormState, CardInfoFormState secondCardInfoFormState, PaypalUIState paypalUIState, VenmoUIState venmoUIState, CashAppUIState cashAppUIState, PaymentActionState paymentActionState, PazeUIState pazeUIState, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 content, androidx.compose.foundation.relocation.a relocationRequester, int changed, int changed1, int defaults) {
    this.index = 1;
    this.modifier = modifier;
    this.paymentState = paymentState;
    this.list = list;
    this.selectableCardsListState = selectableCardsListState;
    this.cardInfoFormState = cardInfoFormState;
    this.secondCardInfoFormState = secondCardInfoFormState;
    this.paypalUIState = paypalUIState;
    this.venmoUIState = venmoUIState;
    this.cashAppUIState = cashAppUIState;
    this.paymentActionState = paymentActionState;
    this.pazeUIState = pazeUIState;
    this.tipUIState = tipUIState;
    this.tipActionState = tipActionState;
    this.tipData = tipData;
    this.content = content;
    this.relocationRequester = relocationRequester;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaults = defaults;
  }

  /**
   * flags must be a non-null Integer because it is unboxed with intValue; composer is the only
   * value cast here.
   */
  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (this.index) {
      case 0:
        return PaymentComponentKt.paymentComponent(this.modifier, this.paymentState, this.list, this.selectableCardsListState, this.cardInfoFormState, this.secondCardInfoFormState, this.paypalUIState, this.venmoUIState, this.paymentActionState, this.cashAppUIState, this.pazeUIState, this.tipUIState, this.tipActionState, this.tipData, this.content, this.relocationRequester, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) flags).intValue());
      default:
        // Same arguments as the case above; only the called function differs.
        return PaymentComponentKt.paymentComponentV2Content(this.modifier, this.paymentState, this.list, this.selectableCardsListState, this.cardInfoFormState, this.secondCardInfoFormState, this.paypalUIState, this.venmoUIState, this.paymentActionState, this.cashAppUIState, this.pazeUIState, this.tipUIState, this.tipActionState, this.tipData, this.content, this.relocationRequester, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) flags).intValue());
    }
  }
}
