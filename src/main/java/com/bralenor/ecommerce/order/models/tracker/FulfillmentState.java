package com.bralenor.ecommerce.order.models.tracker;

/**
 * Where a carside (drive-up carryout) order's hand-over stands, as the delivery presentation
 * service and the tracker report it.
 */
public enum FulfillmentState {
  ORDER_PLACED,
  DUC_ELIGIBLE,
  STILL_WAITING_ASK,
  STILL_WAITING_RESPONSE,
  TEAM_MEMBER_OUT,
  DELIVERY_ATTEMPTED,
  COMPLETE
}
