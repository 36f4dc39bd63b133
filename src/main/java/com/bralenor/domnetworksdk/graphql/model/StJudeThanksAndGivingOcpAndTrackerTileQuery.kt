/*
 * Defines a GraphQL query that fetches a tile for one store order, given a store order id and a
 * store id. Both ids are required variables written by the variables adapter. The response adapter
 * builds Data, then the tile object with six nullable strings and two nested objects. Each nested
 * object wraps a shared fragment class together with its __typename: ComponentImagesConfigFragment
 * for the image and StJudeDonationTrackerFragment for the tracker.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StJudeThanksAndGivingOcpAndTrackerTileQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StJudeThanksAndGivingOcpAndTrackerTileQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.selections.StJudeThanksAndGivingOcpAndTrackerTileQuerySelections

/**
 * Both ids are non-null and have no defaults, matching the two String! variables.
 */
public data class StJudeThanksAndGivingOcpAndTrackerTileQuery(
  public val storeOrderId: String,
  public val storeId: String,
) : Query<StJudeThanksAndGivingOcpAndTrackerTileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    StJudeThanksAndGivingOcpAndTrackerTileQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StJudeThanksAndGivingOcpAndTrackerTileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = StJudeThanksAndGivingOcpAndTrackerTileQuerySelections.__root)
  .build()

  /**
   * The tile itself is nullable, so every read starts with a null check on
   * stJudeThanksAndGivingOcpAndTrackerTile.
   */
  public data class Data(
    public val stJudeThanksAndGivingOcpAndTrackerTile: StJudeThanksAndGivingOcpAndTrackerTile?,
  ) : Query.Data

  /**
   * All fields are nullable, so the tile can be rendered partly. For example, a tile with a title
   * but a null componentImage still parses.
   */
  public data class StJudeThanksAndGivingOcpAndTrackerTile(
    public val title: String?,
    public val description: String?,
    public val ctaLabel: String?,
    public val ctaUrl: String?,
    public val logoImageUrl: String?,
    public val componentImageDescriptionMd: String?,
    public val componentImage: ComponentImage?,
    public val stJudeDonationTracker: StJudeDonationTracker?,
  )

  /**
   * The image fields are not copied here. They are reached through componentImagesConfigFragment,
   * whose shape is set by the componentImagesConfigFragment text in the document.
   */
  public data class ComponentImage(
    public val __typename: String,
    public val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  /**
   * As with ComponentImage, the tracker's title, status, percentRaised and footer live in the
   * fragment class rather than in this wrapper.
   */
  public data class StJudeDonationTracker(
    public val __typename: String,
    public val stJudeDonationTrackerFragment: StJudeDonationTrackerFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5601fbe024b67c7f5984ec428a955f68fda352fd17f5ffecf36c6e387159882d"

    /**
     * Both fragments follow the operation in the same string. The image fragment selects an sm
     * object with a nested lockup, and the tracker fragment selects four scalar fields.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StJudeThanksAndGivingOcpAndTrackerTile(${'$'}storeOrderId: String!, ${'$'}storeId: String!) { stJudeThanksAndGivingOcpAndTrackerTile(storeOrderId: ${'$'}storeOrderId, storeId: ${'$'}storeId) { title description ctaLabel ctaUrl logoImageUrl componentImageDescriptionMd componentImage { __typename ...componentImagesConfigFragment } stJudeDonationTracker { __typename ...stJudeDonationTrackerFragment } } }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }  fragment stJudeDonationTrackerFragment on StJudeDonationTracker { title status percentRaised footer }"

    public const val OPERATION_NAME: String = "StJudeThanksAndGivingOcpAndTrackerTile"
  }
}
