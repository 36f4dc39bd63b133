package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object StoresByPlaceIdQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: StoresByPlaceIdQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Variables that are not Present are left out entirely, so the server sees them as not
    // supplied.
    if (value.placeId is Optional.Present) {
      writer.L("placeId")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.placeId)
    }
    if (value.serviceMethod is Optional.Present) {
      writer.L("serviceMethod")
      Adapters.d(Adapters.b(ServiceMethod_ResponseAdapter)).b(writer, customScalarAdapters, value.serviceMethod)
    }
    if (value.withEstimatedWait is Optional.Present) {
      writer.L("withEstimatedWait")
      Adapters.d(Adapters.l_2).b(writer, customScalarAdapters, value.withEstimatedWait)
    } else if (withDefaultValues) {
      writer.L("withEstimatedWait")
      Adapters.m.toJson(writer, customScalarAdapters, false)
    }
  }
}
