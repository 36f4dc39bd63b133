/*
 * Converts the JSON response of ApplyInlineUpsellMutation to and from
 * ApplyInlineUpsellMutation.Data, whose single field applyUpsell is a nullable Boolean. Reading
 * and writing both work inside an object the caller opens and closes.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ApplyInlineUpsellMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object ApplyInlineUpsellMutation_ResponseAdapter {
  object Data : Adapter<ApplyInlineUpsellMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("applyUpsell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyInlineUpsellMutation.Data {
      var _applyUpsell: Boolean? = null
      // selectName index 0 reads applyUpsell, and any other index ends the loop. A response
      // lacking the key yields applyUpsell = null rather than an error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _applyUpsell = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplyInlineUpsellMutation.Data(
        applyUpsell = _applyUpsell
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyInlineUpsellMutation.Data) {
      writer.name("applyUpsell")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.applyUpsell)
    }
  }
}
