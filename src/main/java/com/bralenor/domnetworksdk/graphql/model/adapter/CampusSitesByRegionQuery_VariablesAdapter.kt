package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.CampusSitesByRegionQuery
import unnamed.sw2
import unnamed.uc6
import unnamed.z8

object CampusSitesByRegionQuery_VariablesAdapter {
  /**
   * withDefaultValues is not used; regionId is always written.
   */
  fun serializeVariables(
    writer: uc6,
    `value`: CampusSitesByRegionQuery,
    customScalarAdapters: sw2,
    withDefaultValues: Boolean,
  ) {
    writer.i0("regionId")
    z8.a.toJson(writer, customScalarAdapters, value.regionId)
  }
}
