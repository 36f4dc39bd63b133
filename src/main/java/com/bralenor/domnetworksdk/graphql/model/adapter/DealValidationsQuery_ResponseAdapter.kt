/*
 * Maps the deal-validations response between JSON and DealValidationsQuery.Data, which is a single
 * nullable boolean under "dealValidations".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.DealValidationsQuery

public object DealValidationsQuery_ResponseAdapter {
  public object Data : Adapter<DealValidationsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("dealValidations")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        DealValidationsQuery.Data {
      var _dealValidations: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter turns a JSON null into a Kotlin null instead of failing, so
          // true, false and null all pass through.
          0 -> _dealValidations = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check here, so a missing key and an explicit null both leave
      // dealValidations null, and callers cannot tell the two cases apart.
      return DealValidationsQuery.Data(
        dealValidations = _dealValidations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealValidationsQuery.Data,
    ) {
      writer.name("dealValidations")
      // A null value is written as JSON null, so the key always appears in the output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.dealValidations)
    }
  }
}
