package com.bralenor.ecommerce.order.models.payment;

import java.io.Serializable;

/**
 * Cash paid at the store or to the driver.
 */
public class CashPayment extends Payment implements Serializable {

  public CashPayment() {
    setTypeOfPayment(PaymentType.CASH);
  }
}
