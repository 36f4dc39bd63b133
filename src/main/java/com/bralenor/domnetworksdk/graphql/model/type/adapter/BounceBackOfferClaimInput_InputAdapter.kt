/*
 * Writes BounceBackOfferClaimInput to request JSON as three required strings: the offer id, the
 * email and the store order GUID. It cannot be read back, because the type exists only as input.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferClaimInput

public object BounceBackOfferClaimInput_InputAdapter : Adapter<BounceBackOfferClaimInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BounceBackOfferClaimInput {
        // Input types only flow outward in requests, so parsing one from a response is treated as
        // an error.
        throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BounceBackOfferClaimInput,
  ) {
        // All three fields use the non-null StringAdapter, so each key is always emitted, in this
        // order, inside an object the caller has already opened.
        writer.name("bounceBackOfferId")
        StringAdapter.toJson(writer, customScalarAdapters, value.bounceBackOfferId)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("storeOrderGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderGuid)
  }
}
