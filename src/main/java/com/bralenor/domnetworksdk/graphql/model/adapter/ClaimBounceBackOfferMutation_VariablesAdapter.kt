/*
 * Writes the claim mutation's one variable, serializing its input object through
 * BounceBackOfferClaimInput_InputAdapter inside an obj() wrapper.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.BounceBackOfferClaimInput_InputAdapter

public object ClaimBounceBackOfferMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ClaimBounceBackOfferMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The JSON key is taken as it stands from the mutation's variable name,
    // bouceBackOfferClaimInput; withDefaultValues is not consulted, so the output is the same
    // either way.
    writer.name("bouceBackOfferClaimInput")
    BounceBackOfferClaimInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.bouceBackOfferClaimInput)
  }
}
