/*
 * Writes the CategoryQuery variables. storeId and dealFilter are each written only when set as
 * Optional.Present, and a present null is written as JSON null. withDefaultValues is ignored here,
 * so absent variables are always left out.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.CategoryQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealFilterInput_InputAdapter

@Suppress("NAME_SHADOWING")
object CategoryQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CategoryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if (value.dealFilter is Optional.Present) {
      writer.name("dealFilter")
      // dealFilter is a nested input object: present() unwraps the Optional, nullable() allows an
      // explicit null, and DealFilterInput_InputAdapter writes the object's own fields.
      DealFilterInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.dealFilter)
    }
  }
}
