/*
 * Maps an index to one of thirty preview renderers for the payment, card, customized card and gift
 * card components. All of them take the same arguments: the stored changed value, the Compose
 * composer, and an int unboxed from the call. No other state is captured, so repeated calls always
 * hand the same target the same first argument. Indexes 0 to 2 go to PaymentComponentKt, 3 to 5 to
 * CardPaymentComponentKt, 6 to 15 to CustomizedCardPaymentComponentKt, and 16 onward to
 * GiftCardsComponentKt.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponentKt;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponentKt;

import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code index} selects which function {@code invoke} calls. */
public final class PaymentComponentDispatchLambda implements Function2 {
  /**
   * Twenty-nine explicit cases cover 0 to 28; any other value, such as 29, 40 or -1, reaches
   * giftCardsMaxCardsPreview.
   */
  public final int index;

  /**
   * Fixed at construction and passed as the first int argument of every target; the second int
   * comes from num on each call.
   */
  public final int changed;

  /**
   * The parameter order is changed then index, the reverse of the field declarations, so swapping
   * the two ints at a call site picks a different preview without any error.
   */
  public PaymentComponentDispatchLambda(int changed, int index) {
    this.index = index;
    this.changed = changed;
  }

  /**
   * num must be an Integer: a null throws NullPointerException on intValue, and any other type
   * throws ClassCastException.
   */
  @Override
  public final Object invoke(Object composer, Object num) {
    switch (this.index) {
      case 0:
        return PaymentComponentKt.paymentComponentV2Preview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 1:
        return PaymentComponentKt.copyAndPayPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 2:
        return PaymentComponentKt.paymentComponentPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 3:
        // Index 3 starts the card previews; for example, index 4 calls
        // cardPaymentComponentFilledPreview(changed, composer, num).
        return CardPaymentComponentKt.cardPaymentComponentPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 4:
        return CardPaymentComponentKt.cardPaymentComponentFilledPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 5:
        return CardPaymentComponentKt.cardPaymentComponentErrorPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 6:
        // Indexes 6 through 15 are the customized card previews. The numbers are the only link to
        // callers, so moving a case changes which preview a stored index shows.
        return CustomizedCardPaymentComponentKt.customizedCardPaymentPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 7:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentFilledPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 8:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentErrorPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 9:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentLoadingPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 10:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentDisabledPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 11:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentSelectedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 12:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentExpandedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 13:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentCollapsedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 14:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentEmptyPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 15:
        return CustomizedCardPaymentComponentKt.customizedCardPaymentDarkPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 16:
        // Indexes 16 through 28 are gift card previews. A new preview needs its own case label,
        // since the default already belongs to giftCardsMaxCardsPreview.
        return GiftCardsComponentKt.giftCardsComponentPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 17:
        return GiftCardsComponentKt.giftCardsFilledPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 18:
        return GiftCardsComponentKt.giftCardsErrorPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 19:
        return GiftCardsComponentKt.giftCardsLoadingPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 20:
        return GiftCardsComponentKt.giftCardsDisabledPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 21:
        return GiftCardsComponentKt.giftCardsSelectedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 22:
        return GiftCardsComponentKt.giftCardsExpandedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 23:
        return GiftCardsComponentKt.giftCardsCollapsedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 24:
        return GiftCardsComponentKt.giftCardsEmptyPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 25:
        return GiftCardsComponentKt.giftCardsDarkPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 26:
        return GiftCardsComponentKt.giftCardsAppliedPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 27:
        return GiftCardsComponentKt.giftCardsBalancePreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      case 28:
        return GiftCardsComponentKt.giftCardsRemovePreview(this.changed, (Composer) composer, ((Integer) num).intValue());
      // Catches every unlisted index, not only 29, so an out-of-range index still renders this
      // preview instead of failing.
      default:
        return GiftCardsComponentKt.giftCardsMaxCardsPreview(this.changed, (Composer) composer, ((Integer) num).intValue());
    }
  }
}
