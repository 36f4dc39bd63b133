/*
 * Defines a GraphQL query that fetches the rewards tile for one store order, identified by
 * storeOrderGuid. The query object holds that single variable and passes its JSON serialization to
 * the variables adapter. The companion supplies the query text, a fixed operation id and the
 * operation name. Responses are parsed through ADAPTER into nested data classes that mirror the
 * selection set. That set is a nullable tile with header and content images, where the content
 * image carries four sized variants, each with its own crop rectangle.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.GetRewardsTileQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.GetRewardsTileQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.GetRewardsTileQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class GetRewardsTileQuery(
  val storeOrderGuid: String
) : com.apollographql.apollo.api.Query<GetRewardsTileQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes storeOrderGuid as the only variable, and passes withDefaultValues to the adapter
    // unchanged.
    GetRewardsTileQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * getRewardsTile is nullable, so callers must handle a response that has no tile.
   */
  data class Data(
    val getRewardsTile: GetRewardsTile?,
  ) : com.apollographql.apollo.api.Query.Data

  data class GetRewardsTile(
    val type: Int?,
    val headerImage: HeaderImage?,
    val headerText: String?,
    val contentText: String?,
    val contentImage: ContentImage?,
    val buttonLabel: String?,
    val footerText: String?,
  )

  data class HeaderImage(
    val src: String?,
    val alt: String?,
  )

  /**
   * Unlike HeaderImage, src and allDimensions are non-null here.
   */
  data class ContentImage(
    val src: String,
    val alt: String?,
    val allDimensions: AllDimensions,
  )

  data class AllDimensions(
    val sm: Sm,
    val md: Md,
    val lg: Lg,
    val xl: Xl,
  )

  data class Sm(
    val src: String,
    val crop: Crop,
  )

  /**
   * Crop, Crop1, Crop2 and Crop3 have identical fields but are distinct types, so a crop from one
   * size cannot be assigned to another without copying its values.
   */
  data class Crop(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
  )

  data class Md(
    val src: String,
    val crop: Crop1,
  )

  data class Crop1(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
  )

  data class Lg(
    val src: String,
    val crop: Crop2,
  )

  data class Crop2(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
  )

  data class Xl(
    val src: String,
    val crop: Crop3,
  )

  data class Crop3(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "b99b642f548bc3a53a0317a37a2ac83b32fe76ab86a42ff8de872f0fd691e4eb"

    /**
     * The getter rebuilds the string on each access, and ${"$"} emits a literal dollar sign so
     * that $storeOrderGuid is not read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """query GetRewardsTile(${"$"}storeOrderGuid: String!) { getRewardsTile(storeOrderGuid: ${"$"}storeOrderGuid) { type headerImage { src alt } headerText contentText contentImage { src alt allDimensions { sm { src crop { x y width height } } md { src crop { x y width height } } lg { src crop { x y width height } } xl { src crop { x y width height } } } } buttonLabel footerText } }"""

    const val OPERATION_NAME: String = "GetRewardsTile"

    /**
     * Attaches the root selections to a field named "data" of the Query type.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = GetRewardsTileQuerySelections.__root)
    .build()

    /**
     * The false flag is passed unchanged to obj() together with the Data response adapter.
     */
    val ADAPTER: Adapter<Data> = GetRewardsTileQuery_ResponseAdapter.Data.obj()
  }
}
