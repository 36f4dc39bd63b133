/*
 * Writes the variables of the claim-order-confirmation-page-offer mutation as JSON: the single
 * name ocpOfferClaimInput, followed by the object that OcpOfferClaimInput_InputAdapter produces.
 * Because there is no nullable() wrapper, that input must be non-null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.OcpOfferClaimInput_InputAdapter

object ClaimOrderConfirmationPageOfferMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ClaimOrderConfirmationPageOfferMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("ocpOfferClaimInput")
    OcpOfferClaimInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.ocpOfferClaimInput)
  }
}
