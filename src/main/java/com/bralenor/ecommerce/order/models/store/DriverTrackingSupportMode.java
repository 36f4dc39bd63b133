/*
 * Lists the two driver tracking modes a store can report.
 */
package com.bralenor.ecommerce.order.models.store;

public enum DriverTrackingSupportMode {
  NOT_SUPPORTED,
  NOLO_VISIBLE
}
