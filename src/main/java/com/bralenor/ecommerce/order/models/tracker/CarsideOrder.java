package com.bralenor.ecommerce.order.models.tracker;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A carside (drive-up carryout) order's check-in status: the fulfillment state, how the order was
 * placed (e.g. a pickup window order) and the customer's check-in flags. Null flags are unknown.
 */
@Getter
@Setter
public class CarsideOrder implements Serializable {
  private FulfillmentState status;
  private String orderPlacement;
  private Boolean autoCheckedIn;
  private Boolean autoCheckInEnabled;
  private Boolean customerStillWaiting;
}
