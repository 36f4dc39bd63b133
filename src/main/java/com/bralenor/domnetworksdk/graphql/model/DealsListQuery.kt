/*
 * Defines a query for a list of deal tiles, filtered by store, service method, tiles component and
 * image type. Each tile carries its texts, price parts, base image, lockup images and component
 * image configs. The four optional filters go out through the variables adapter, and adapter()
 * parses the reply into Data. Each nested class matches one selection block: Price, Lockup and
 * TileImageBase are plain objects, while ComponentImagesConfig wraps a fragment model together
 * with its __typename.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.DealsListQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.DealsListQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.selections.DealsListQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImagesType
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.TilesComponent

/**
 * All four filters default to Absent and stay unset. Optional.Present(null) sends an explicit null
 * instead. ServiceMethod, TilesComponent and ComponentImagesType are schema types from the type
 * package.
 */
public data class DealsListQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val serviceMethod: Optional<ServiceMethod?> = Optional.Absent,
  public val tilesComponent: Optional<TilesComponent?> = Optional.Absent,
  public val componentImagesType: Optional<ComponentImagesType?> = Optional.Absent,
) : Query<DealsListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Forwards the filters and the default-value flag to the variables adapter.
    DealsListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DealsListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = DealsListQuerySelections.__root)
  .build()

  /**
   * dealsList is a nullable list with nullable entries, so callers need a null check on the list
   * and another on each element.
   */
  public data class Data(
    public val dealsList: List<DealsList?>?,
  ) : Query.Data

  /**
   * cents and dollars are kept as Strings exactly as received, and nothing here turns them into
   * numbers. quantifier is the only nullable part, while label and symbol are always present.
   */
  public data class Price(
    public val cents: String,
    public val dollars: String,
    public val label: String,
    public val quantifier: String?,
    public val symbol: String,
  )

  /**
   * Every lockup image field is a nullable String, so a present Lockup may still hold no usable
   * values.
   */
  public data class Lockup(
    public val description: String?,
    public val horizontal: String?,
    public val main: String?,
    public val vertical: String?,
  )

  /**
   * Holds one componentImagesConfigFragment. By the document, that fragment selects componentId,
   * componentName and an sm image with position, size and its own lockup.
   */
  public data class ComponentImagesConfig(
    public val __typename: String,
    public val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  /**
   * This class, along with Price, is separate from DealsQuery's classes of the same names. Values
   * from one query need conversion before use with the other.
   */
  public data class TileImageBase(
    public val url: String?,
  )

  /**
   * code, name, hasSlots, national and tileImageBase are non-null, but tileImageBase.url may still
   * be null. tileType is a nullable Int and minimumCustomerAmount is a nullable Double.
   * componentImagesConfig follows the top-level pattern: a nullable list of nullable entries.
   */
  public data class DealsList(
    public val code: String,
    public val name: String,
    public val tileSubtitle: String?,
    public val shortDescription: String?,
    public val disclaimer: String?,
    public val ribbon: String?,
    public val termsAndConditions: String?,
    public val tagDescriptionMarkdown: String?,
    public val hasSlots: Boolean,
    public val national: Boolean,
    public val price: Price?,
    public val tileImageBase: TileImageBase,
    public val lockup: Lockup?,
    public val tileType: Int?,
    public val componentImagesConfig: List<ComponentImagesConfig?>?,
    public val legalDescription: String?,
    public val minimumCustomerAmount: Double?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f3772c37c1a75fbe394698915213197374d48b7cd1d52584902db5e1fafcb39f"

    public val OPERATION_DOCUMENT: String
      get() = "query DealsList(${'$'}storeId: String, ${'$'}serviceMethod: ServiceMethod, ${'$'}tilesComponent: TilesComponent, ${'$'}componentImagesType: ComponentImagesType) { dealsList(storeId: ${'$'}storeId, serviceMethod: ${'$'}serviceMethod, tilesComponent: ${'$'}tilesComponent, componentImagesType: ${'$'}componentImagesType) { code name tileSubtitle shortDescription disclaimer ribbon termsAndConditions tagDescriptionMarkdown hasSlots national price { cents dollars label quantifier symbol } tileImageBase { url } lockup { description horizontal main vertical } tileType componentImagesConfig { __typename ...componentImagesConfigFragment } legalDescription minimumCustomerAmount } }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }"

    public const val OPERATION_NAME: String = "DealsList"
  }
}
