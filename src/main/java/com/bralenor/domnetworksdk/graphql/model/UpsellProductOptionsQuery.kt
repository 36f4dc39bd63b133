/*
 * Defines a query that sends one required UpsellInput and returns a list of upsell product
 * options, each with texts, a list of upsell ids and an optional base image with a focal point.
 * serializeVariables writes the input, and adapter() parses the reply into Data, then
 * UpsellProductOption and ImageBase. All response fields are nullable, including the list itself
 * and its entries.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpsellProductOptionsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpsellProductOptionsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.UpsellProductOptionsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.UpsellInput

public data class UpsellProductOptionsQuery(
  public val input: UpsellInput,
) : Query<UpsellProductOptionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the single input variable from this instance and forwards withDefaultValues.
    UpsellProductOptionsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpsellProductOptionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = UpsellProductOptionsQuerySelections.__root)
  .build()

  /**
   * The list may be null and may also contain null entries, so both need filtering before use.
   */
  public data class Data(
    public val upsellProductOptions: List<UpsellProductOption?>?,
  ) : Query.Data

  /**
   * upsellIds may be null and may contain null strings.
   */
  public data class UpsellProductOption(
    public val title: String?,
    public val message: String?,
    public val acceptMessage: String?,
    public val denyMessage: String?,
    public val upsellIds: List<String?>?,
    public val imageBase: ImageBase?,
  )

  /**
   * focalPointX and focalPointY are nullable Ints, so each coordinate needs its own null check
   * before positioning an image.
   */
  public data class ImageBase(
    public val url: String?,
    public val focalPointX: Int?,
    public val focalPointY: Int?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "64f4a5a1ab67c4627054fd6ac30bd13aa077215e5d05956c5f5a368a0334da09"

    /**
     * The variable and the argument are both named input, and the whole selection sits under a
     * list field.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query UpsellProductOptions(${'$'}input: UpsellInput!) { upsellProductOptions(input: ${'$'}input) { title message acceptMessage denyMessage upsellIds imageBase { url focalPointX focalPointY } } }"

    public const val OPERATION_NAME: String = "UpsellProductOptions"
  }
}
