package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsBySiteQuery
import unnamed.sw2
import unnamed.uc6
import unnamed.z8

object CampusBuildingsBySiteQuery_VariablesAdapter {
  /**
   * withDefaultValues is ignored; siteId is always written.
   */
  fun serializeVariables(
    writer: uc6,
    `value`: CampusBuildingsBySiteQuery,
    customScalarAdapters: sw2,
    withDefaultValues: Boolean,
  ) {
    writer.i0("siteId")
    z8.a.toJson(writer, customScalarAdapters, value.siteId)
  }
}
