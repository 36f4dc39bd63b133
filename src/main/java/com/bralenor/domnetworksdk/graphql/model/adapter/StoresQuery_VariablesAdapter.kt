package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.StoresQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoresFilterInput_InputAdapter

object StoresQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: StoresQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      // The filter key is always written before the optional field, and its value goes through a
      // non-nullable wrapper.
      writer.name("filter")
      StoresFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
      // Only a present value (Optional.Present) is written under its own key; any other state is
      // either skipped or replaced by the default below, so the variables JSON can omit this field
      // entirely.
      if (value.withEstimatedWait is Optional.Present) {
        writer.name("withEstimatedWait")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.withEstimatedWait as Optional.Present)
      } else if (withDefaultValues) {
        // Absent value: write the default only when defaults are requested
        writer.name("withEstimatedWait")
        BooleanAdapter.toJson(writer, customScalarAdapters, false)
      }
    }
}
