/*
 * Writes GetRatingQuestionsQuery's variables as name/value pairs into a JSON object that the
 * caller has already opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery

object GetRatingQuestionsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetRatingQuestionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The store and phone keys are written on every call, in this order, each as a non-null
    // string.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("storeOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // Optional input is written only when a value was explicitly given
    if (value.phoneExtension is Optional.Present) {
      writer.name("phoneExtension")
      // The cast holds because of the check above, and present() unwraps the value, so
      // Optional.Present(null) is sent as an explicit null while Optional.Absent leaves the key
      // out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneExtension as Optional.Present<String?>)
    }
  }
}
