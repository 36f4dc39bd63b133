package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealFilterInput_InputAdapter

object ProductsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ProductsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // categoryId is always written. The other variables are written only when they are
    // Optional.Present, so an Absent value leaves its key out of the variables entirely rather
    // than sending null.
    writer.L("categoryId")
    Adapters.a.toJson(writer, customScalarAdapters, value.categoryId)
    if (value.storeId is Optional.Present) {
      writer.L("storeId")
      // Adapters.d unwraps the Present value, and the inner nullable adapter still allows an
      // explicit null to be sent as a present value.
      Adapters.d(Adapters.i).toJson(writer,
          customScalarAdapters, value.storeId as Optional.Present)
    }
    if (value.cartId is Optional.Present) {
      writer.L("cartId")
      Adapters.d(Adapters.i).toJson(writer,
          customScalarAdapters, value.cartId as Optional.Present)
    }
    if (value.dealFilter is Optional.Present) {
      writer.L("dealFilter")
      Adapters.d(Adapters.b(Adapters.obj(DealFilterInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.dealFilter as Optional.Present)
    }
  }
}
