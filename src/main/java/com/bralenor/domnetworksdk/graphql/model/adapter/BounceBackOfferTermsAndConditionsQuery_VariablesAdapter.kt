/*
 * Writes BounceBackOfferTermsAndConditionsQuery's only variable, bounceBackOfferId, as a JSON name
 * followed by its value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery

public object BounceBackOfferTermsAndConditionsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: BounceBackOfferTermsAndConditionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("bounceBackOfferId")
    // StringAdapter has no nullable wrapper, so this value is always written as a JSON string and
    // never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.bounceBackOfferId)
  }
}
