package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.StoresQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.StoresFilterInput_InputAdapter

object StoresQuery_VariablesAdapter {
    fun serializeVariables(writer: g, value: StoresQuery, customScalarAdapters: o, withDefaultValues: Boolean) {
      // The filter key is always written before the optional field, and its value goes through a
      // non-nullable wrapper.
      writer.R("filter")
      c.c(StoresFilterInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.filter)
      // Only a present value (f0) is written under its own key; any other state is either skipped
      // or replaced by the default below, so the variables JSON can omit this field entirely.
      if (value.withEstimatedWait is f0) {
        writer.R("withEstimatedWait")
        c.d(c.i).b(writer, customScalarAdapters, value.withEstimatedWait as f0)
      } else if (withDefaultValues) {
        // Absent value: write the default only when defaults are requested
        writer.R("withEstimatedWait")
        c.j.toJson(writer, customScalarAdapters, false)
      }
    }
}
