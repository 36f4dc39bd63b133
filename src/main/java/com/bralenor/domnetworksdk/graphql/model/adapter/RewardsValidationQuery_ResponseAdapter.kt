/*
 * Converts the data object of RewardsValidationQuery, a query rather than a mutation, to and from
 * RewardsValidationQuery.Data. The object has one nullable boolean read from the rewardValidations
 * key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RewardsValidationQuery

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RewardsValidationQuery_ResponseAdapter {
  object Data : Adapter<RewardsValidationQuery.Data> {
    /**
     * This name list has one entry, so selectName can only match index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("rewardValidations")

    /**
     * The caller must have entered the JSON object already, because fromJson reads only its
     * fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsValidationQuery.Data {
      var rewardValidations: Boolean? = null

      while (true) {
        // Reading stops on any result other than 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rewardValidations = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing rewardValidations key yields null, the same as a JSON null.
      return RewardsValidationQuery.Data(
        rewardValidations = rewardValidations
      )
    }

    /**
     * Writes the single key and its nullable value without braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsValidationQuery.Data) {
      writer.name("rewardValidations")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rewardValidations)
    }
  }
}
