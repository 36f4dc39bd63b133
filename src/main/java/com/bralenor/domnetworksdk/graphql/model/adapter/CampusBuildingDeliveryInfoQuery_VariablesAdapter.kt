package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.CampusBuildingDeliveryInfoQuery
import unnamed.sw2
import unnamed.uc6
import unnamed.z8

object CampusBuildingDeliveryInfoQuery_VariablesAdapter {
  /**
   * withDefaultValues is not read; both variables are always written, in this order.
   */
  fun serializeVariables(
    writer: uc6,
    `value`: CampusBuildingDeliveryInfoQuery,
    customScalarAdapters: sw2,
    withDefaultValues: Boolean,
  ) {
    writer.i0("siteId")
    z8.a.toJson(writer, customScalarAdapters, value.siteId)
    writer.i0("buildingId")
    z8.a.toJson(writer, customScalarAdapters, value.buildingId)
  }
}
