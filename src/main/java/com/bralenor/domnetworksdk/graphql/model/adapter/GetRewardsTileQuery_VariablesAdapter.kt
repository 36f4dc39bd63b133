package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery
import unnamed.sw2
import unnamed.uc6
import unnamed.z8

object GetRewardsTileQuery_VariablesAdapter {
  /**
   * withDefaultValues is not used; storeOrderGuid is always written, as the only variable.
   */
  fun serializeVariables(
    writer: uc6,
    `value`: GetRewardsTileQuery,
    customScalarAdapters: sw2,
    withDefaultValues: Boolean,
  ) {
    writer.i0("storeOrderGuid")
    z8.a.toJson(writer, customScalarAdapters, value.storeOrderGuid)
  }
}
