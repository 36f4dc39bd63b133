/*
 * Read-only view of a site and the identifier of its region.
 */
package com.bralenor.ecommerce.order.models.store_presentation;

public interface Site {
  String getId();

  String getName();

  String getCommonName();

  String getLocationType();

  String getRegionId();
}
