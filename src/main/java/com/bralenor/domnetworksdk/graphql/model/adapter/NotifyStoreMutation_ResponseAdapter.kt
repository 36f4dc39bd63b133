/*
 * Reads and writes the data of the notify-store mutation, whose only field is a nullable Boolean.
 * fromJson collects it in a loop over the known keys, and toJson writes it back under the same
 * name.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation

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
public object NotifyStoreMutation_ResponseAdapter {
  public object Data : Adapter<NotifyStoreMutation.Data> {

    public val RESPONSE_NAMES: List<String> = listOf("notifyStore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotifyStoreMutation.Data {
      var notifyStore: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> notifyStore = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no required check, so {"notifyStore": true} gives Data(true), while {} and
      // {"notifyStore": null} both give Data(null). Callers cannot tell an absent field from an
      // explicit null.
      return NotifyStoreMutation.Data(
        notifyStore = notifyStore
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotifyStoreMutation.Data,
    ) {
      writer.name("notifyStore")
      // A null value is written as JSON null, so the key always appears in the output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyStore)
    }
  }
}
