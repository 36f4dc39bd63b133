/*
 * Defines a query that selects the same upsellForOrder field with the same storeId and cartId
 * variables as UpsellForOrderQuery, under its own operation name and id. Products are selected
 * more narrowly: no per-product tags, and variants carry only code and price. serializeVariables
 * writes both ids, and adapter() parses the reply into Data and the nested classes. Tags,
 * ComponentImagesConfig and StJudeDonationTracker wrap fragment objects beside __typename.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpsellForOrderV2Query_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpsellForOrderV2Query_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.UpsellForOrderV2QuerySelections

public data class UpsellForOrderV2Query(
  public val storeId: String,
  public val cartId: String,
) : Query<UpsellForOrderV2Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes storeId and cartId from this instance; both are required by the
    // document.
    UpsellForOrderV2Query_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parses into this class's own nested types, which are distinct from UpsellForOrderQuery's
   * classes even where their fields match.
   */
  override fun adapter(): Adapter<Data> = UpsellForOrderV2Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = UpsellForOrderV2QuerySelections.__root)
  .build()

  /**
   * Null when the server returns no offer for the cart.
   */
  public data class Data(
    public val upsellForOrder: UpsellForOrder?,
  ) : Query.Data

  /**
   * All fields are nullable; componentImagesConfig and upsellProducts may be null and may also
   * hold null entries.
   */
  public data class UpsellForOrder(
    public val upsellType: String?,
    public val title: String?,
    public val headerTitle: String?,
    public val subTitle: String?,
    public val donationDescriptionMd: String?,
    public val donationDescriptionBreakdownMd: String?,
    public val description: String?,
    public val descriptionMd: String?,
    public val callout: String?,
    public val calloutInProgress: String?,
    public val negativeCallout: String?,
    public val tags: Tags?,
    public val componentImagesConfig: List<ComponentImagesConfig?>?,
    public val componentImagesConfigDescriptionMd: String?,
    public val upsellProducts: List<UpsellProduct?>?,
    public val stJudeDonationTracker: StJudeDonationTracker?,
  )

  /**
   * The only tags in this result are at order level, so no second tags class is needed.
   */
  public data class Tags(
    public val __typename: String,
    public val tagsFragment: TagsFragment,
  )

  /**
   * Each entry wraps a ComponentImagesConfigFragment with component ids and an sm image block that
   * includes a lockup.
   */
  public data class ComponentImagesConfig(
    public val __typename: String,
    public val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  /**
   * There is no tags field here, because the product selection in the document does not request
   * it.
   */
  public data class UpsellProduct(
    public val code: String?,
    public val productId: String?,
    public val name: String?,
    public val imageUrl: String?,
    public val callout: String?,
    public val calloutInProgress: String?,
    public val variants: List<Variant?>?,
  )

  /**
   * Only code and price are selected, and price is a String that needs parsing for arithmetic.
   */
  public data class Variant(
    public val code: String?,
    public val price: String?,
  )

  /**
   * Wraps the fragment that supplies title, status, percentRaised and footer.
   */
  public data class StJudeDonationTracker(
    public val __typename: String,
    public val stJudeDonationTrackerFragment: StJudeDonationTrackerFragment,
  )


  public companion object {
    public const val OPERATION_ID: String =
        "32517e422b82b7016b47bb18e134d30f770dd08c467ca9ed3413a9243ccbdb0a"

    // The root field is upsellForOrder, not an upsellForOrderV2 field; only the operation name
    // differs from UpsellForOrderQuery.
    public val OPERATION_DOCUMENT: String
      get() = "query UpsellForOrderV2(${'$'}storeId: String!, ${'$'}cartId: String!) { upsellForOrder(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { upsellType title headerTitle subTitle donationDescriptionMd donationDescriptionBreakdownMd description descriptionMd callout calloutInProgress negativeCallout tags { __typename ...tagsFragment } componentImagesConfig { __typename ...componentImagesConfigFragment } componentImagesConfigDescriptionMd upsellProducts { code productId name imageUrl callout calloutInProgress variants { code price } } stJudeDonationTracker { __typename ...stJudeDonationTrackerFragment } } }  fragment tagsFragment on CategoryTags { text style }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }  fragment stJudeDonationTrackerFragment on StJudeDonationTracker { title status percentRaised footer }"

    public const val OPERATION_NAME: String = "UpsellForOrderV2"
  }
}
