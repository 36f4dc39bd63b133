/*
 * Captures fourteen values for one of two two-argument callbacks: payment method rows with tip
 * state, or the delivery address form content. Each constructor sets index itself, 0 for the
 * payment overload and 1 for the address overload, so the parameter types chosen at the call site
 * decide which target invoke runs. invoke casts the generic slots back to that target's types and
 * adds the composer and the unboxed int from the call.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domcheckout.domain.model.tip.TipData;
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.TipActionState;
import com.bralenor.domcheckout.presentation.state.TipUIState;
import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code index} selects which function {@code invoke} calls. */
public final class DeliveryAddressLambda implements Function2 {
  /**
   * Set only by the constructors, never passed in. Only 0 and 1 are produced, and any value other
   * than 0 would fall to the address form branch.
   */
  public final int index;

  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;
  public final Object eighth;
  public final Object ninth;
  /**
   * The one slot typed as Function2 rather than Object, so invoke forwards it without a cast. Its
   * argument position differs by branch: tenth for the payment rows, fourth for the address form.
   */
  public final Function2 callback;
  public final Object tenth;
  public final Object eleventh;
  public final Object twelfth;
  public final Object thirteenth;

  /**
   * The callback is the tenth parameter but is kept in its own field, which shifts paypalUIState
   * into tenth and pazeUIState into thirteenth. invoke reverses that by passing callback between
   * ninth and tenth.
   */
  public DeliveryAddressLambda(SelectableCardsListState selectableCardsListState, PaymentState paymentState, List list, PaymentActionState paymentActionState, CardInfoFormState cardInfoFormState, CardInfoFormState secondCardInfoFormState, TipUIState tipUIState, TipActionState tipActionState, TipData tipData, Function2 callback, PaypalUIState paypalUIState, VenmoUIState venmoUIState, CashAppUIState cashAppUIState, PazeUIState pazeUIState) {
    this.index = 0;
    this.first = selectableCardsListState;
    this.second = paymentState;
    this.third = list;
    this.fourth = paymentActionState;
    this.fifth = cardInfoFormState;
    this.sixth = secondCardInfoFormState;
    this.seventh = tipUIState;
    this.eighth = tipActionState;
    this.ninth = tipData;
    this.callback = callback;
    this.tenth = paypalUIState;
    this.eleventh = venmoUIState;
    this.twelfth = cashAppUIState;
    this.thirteenth = pazeUIState;
  }

  /**
   * Here callback is the fourth parameter, so secondHandler lands in fourth and each later value
   * moves up one slot. invoke puts callback back between third and fourth.
   */
  public DeliveryAddressLambda(AddressType addressType, DeliveryAddressFormViewModel deliveryAddressFormViewModel, Function1 handler, Function2 callback, Function1 secondHandler, Function1 thirdHandler, kotlin.jvm.functions.a action, x2 firstState, x2 secondState, x2 thirdState, x2 fourthState, x2 fifthState, b1 snapshotState, x2 sixthState) {
    this.index = 1;
    this.first = addressType;
    this.second = deliveryAddressFormViewModel;
    this.third = handler;
    this.callback = callback;
    this.fourth = secondHandler;
    this.fifth = thirdHandler;
    this.sixth = action;
    this.seventh = firstState;
    this.eighth = secondState;
    this.ninth = thirdState;
    this.tenth = fourthState;
    this.eleventh = fifthState;
    this.twelfth = snapshotState;
    this.thirteenth = sixthState;
  }

  /**
   * A null flags throws on intValue, and a slot that does not match its cast throws
   * ClassCastException at this point.
   */
  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (this.index) {
      case 0:
        return PaymentComponentKt.paymentMethodRowsV2((SelectableCardsListState) this.first, (PaymentState) this.second, (List) this.third, (PaymentActionState) this.fourth, (CardInfoFormState) this.fifth, (CardInfoFormState) this.sixth, (TipUIState) this.seventh, (TipActionState) this.eighth, (TipData) this.ninth, this.callback, (PaypalUIState) this.tenth, (VenmoUIState) this.eleventh, (CashAppUIState) this.twelfth, (PazeUIState) this.thirteenth, (Composer) composer, ((Integer) flags).intValue());
      default:
        return DeliveryAddressFormViewKt.deliveryAddressFormContent((AddressType) this.first, (DeliveryAddressFormViewModel) this.second, (Function1) this.third, this.callback, (Function1) this.fourth, (Function1) this.fifth, (kotlin.jvm.functions.a) this.sixth, (x2) this.seventh, (x2) this.eighth, (x2) this.ninth, (x2) this.tenth, (x2) this.eleventh, (b1) this.twelfth, (x2) this.thirteenth, (Composer) composer, ((Integer) flags).intValue());
    }
  }
}
