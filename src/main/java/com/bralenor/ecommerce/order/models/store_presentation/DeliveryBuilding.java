/*
 * Read-only view pairing one delivery address with the stores listed for it, both typed as
 * JSON:API DTO classes rather than interfaces.
 */
package com.bralenor.ecommerce.order.models.store_presentation;

import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.CampusBaseAddressDTO;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.CampusBaseStoreDTO;

import java.util.List;

public interface DeliveryBuilding {

  CampusBaseAddressDTO getAddress();

  List<CampusBaseStoreDTO> getStores();
}
