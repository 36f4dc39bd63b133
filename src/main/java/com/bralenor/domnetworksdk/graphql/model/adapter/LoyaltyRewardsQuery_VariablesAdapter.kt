/*
 * Writes the query's variables as JSON name/value pairs: storeId and then cartId, each only when
 * its Optional is Present.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery

object LoyaltyRewardsQuery_VariablesAdapter  {
  fun serializeVariables(
    writer: JsonWriter,
    value: LoyaltyRewardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Absent optional variables are left out of the request entirely
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      // present() unwraps the Optional.Present before writing it. A Present holding null is
      // written as an explicit JSON null, which is not the same as leaving the key out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }
  }
}
