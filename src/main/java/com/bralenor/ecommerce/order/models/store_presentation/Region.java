/*
 * Read-only view of a region: identifier, name and abbreviation.
 */
package com.bralenor.ecommerce.order.models.store_presentation;

public interface Region {
  String getId();

  String getName();

  String getAbbreviation();
}
