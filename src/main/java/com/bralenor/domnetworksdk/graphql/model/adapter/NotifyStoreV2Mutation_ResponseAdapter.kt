/*
 * Reads and writes the data of the notifyStoreV2 mutation, which returns one nullable Boolean. The
 * fromJson and toJson of Data mirror each other over that single key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreV2Mutation

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName"
)
public object NotifyStoreV2Mutation_ResponseAdapter {
  public object Data : Adapter<NotifyStoreV2Mutation.Data> {

    /**
     * selectName returns 0 only for notifyStoreV2. A response that carries notifyStore instead is
     * not read into this field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("notifyStoreV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotifyStoreV2Mutation.Data {
      var notifyStoreV2: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> notifyStoreV2 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key and an explicit null both leave notifyStoreV2 null. Only a JSON true or
      // false produces a non-null value.
      return NotifyStoreV2Mutation.Data(
        notifyStoreV2 = notifyStoreV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotifyStoreV2Mutation.Data,
    ) {
      writer.name("notifyStoreV2")
      // Null is written as JSON null rather than omitted, so the output always contains the key.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyStoreV2)
    }
  }
}
