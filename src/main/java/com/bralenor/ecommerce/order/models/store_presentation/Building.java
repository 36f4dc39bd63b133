/*
 * Read-only view of a building's address, coordinates, room flag, and the store and site
 * identifiers it links to.
 */
package com.bralenor.ecommerce.order.models.store_presentation;

public interface Building {
  String getId();

  String getCity();

  String getStreetNumber();

  String getStreetName();

  String getPostalCode();

  double getLatitude();

  double getLongitude();

  boolean isRoom();

  String getStoreId();

  String getName();

  String getInstructions();

  String getSiteId();

  boolean isValidCoordinates();
}
