/*
 * Forwards a selected PaymentMethodItem, together with a captured PaymentActionState, to one of
 * two PaymentComponentKt selection handlers.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import com.bralenor.domcommons.domain.models.PaymentMethodItem;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodItemHandler implements Function1 {
  public final int classId;
  public final PaymentActionState actionState;

  public PaymentMethodItemHandler(PaymentActionState paymentActionState, int i) {
    this.classId = i;
    this.actionState = paymentActionState;
  }

  @Override
  public final Object invoke(Object obj) {
    // Selector 0 calls selectPaymentMethodV1, and every other selector calls selectPaymentMethod.
    // An argument that is not a PaymentMethodItem throws ClassCastException.
    switch (this.classId) {
      case 0:
        return PaymentComponentKt.selectPaymentMethodV1$lambda$1(
            this.actionState, (PaymentMethodItem)obj);
      default:
        return PaymentComponentKt.selectPaymentMethod$lambda$7(
            this.actionState, (PaymentMethodItem)obj);
    }
  }
}
