/*
 * Converts the one-time-code tiles query response into OneTimeCodeTilesQuery models and back. Data
 * reads the optional root object and passes it to OneTimeCodeTiles, which reads the terms text and
 * the __typename string. The root object may be null or absent, but once it is present it must
 * carry __typename, or the whole read fails. toJson writes both levels under the same names and
 * emits null values explicitly.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery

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
public object OneTimeCodeTilesQuery_ResponseAdapter {
  public object OneTimeCodeTiles : Adapter<OneTimeCodeTilesQuery.OneTimeCodeTiles> {

    /**
     * __typename is at index 1, so the second when branch matches it. Keep this order in step with
     * the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("termsAndConditionsText", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OneTimeCodeTilesQuery.OneTimeCodeTiles {
      var termsAndConditionsText: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Goes through the nullable string adapter, so a JSON null for the terms text is
          // accepted and stored as null.
          0 -> termsAndConditionsText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // __typename uses the non-null StringAdapter, and with the missingField check below, a
          // tile object such as {"termsAndConditionsText": "T"} fails to parse.
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OneTimeCodeTilesQuery.OneTimeCodeTiles(
        termsAndConditionsText = termsAndConditionsText,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OneTimeCodeTilesQuery.OneTimeCodeTiles,
    ) {
      writer.name("termsAndConditionsText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditionsText)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Root adapter for the query data. Unlike the root of the FAQ query, its single field is
   * optional.
   */
  public object Data : Adapter<OneTimeCodeTilesQuery.Data> {

    public val RESPONSE_NAMES: List<String> = listOf("oneTimeCodeTiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OneTimeCodeTilesQuery.Data {
      var oneTimeCodeTiles: OneTimeCodeTilesQuery.OneTimeCodeTiles? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for the whole object, and an absent key also leaves the
          // variable null. Both cases give Data(oneTimeCodeTiles = null).
          0 -> oneTimeCodeTiles = OneTimeCodeTiles.obj(false)
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OneTimeCodeTilesQuery.Data(
        oneTimeCodeTiles = oneTimeCodeTiles
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OneTimeCodeTilesQuery.Data,
    ) {
      writer.name("oneTimeCodeTiles")
      // Writes a null tiles object as JSON null, using the same adapter chain as the read path.
      OneTimeCodeTiles.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.oneTimeCodeTiles)
    }
  }
}
