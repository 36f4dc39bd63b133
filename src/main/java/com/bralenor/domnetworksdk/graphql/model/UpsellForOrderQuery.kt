/*
 * Defines a query that, given a store id and a cart id, fetches one upsell offer for the order.
 * The offer has display texts, order-level tags, image configs, upsell products with variants and
 * a donation tracker. serializeVariables writes both ids, and adapter() parses the reply into Data
 * and its nested classes. Tags, Tags1, ComponentImagesConfig and StJudeDonationTracker each keep
 * __typename beside a fragment object, and OPERATION_DOCUMENT appends the three fragment
 * definitions those spreads need.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.UpsellForOrderQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.UpsellForOrderQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.UpsellForOrderQuerySelections

public data class UpsellForOrderQuery(
  public val storeId: String,
  public val cartId: String,
) : Query<UpsellForOrderQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpsellForOrderQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpsellForOrderQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = UpsellForOrderQuerySelections.__root)
  .build()

  /**
   * upsellForOrder is null when the server returns no offer for the cart.
   */
  public data class Data(
    public val upsellForOrder: UpsellForOrder?,
  ) : Query.Data

  /**
   * Every field is nullable, so an offer may arrive with any subset of texts.
   * componentImagesConfig and upsellProducts may be null and may also contain null entries.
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
   * Order-level tags; their text and style come through tagsFragment.
   */
  public data class Tags(
    public val __typename: String,
    public val tagsFragment: TagsFragment,
  )

  /**
   * Each non-null list entry wraps a ComponentImagesConfigFragment, which selects componentId,
   * componentName and an sm block with src, position, size and a nested lockup.
   */
  public data class ComponentImagesConfig(
    public val __typename: String,
    public val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  /**
   * tags has type Tags1 rather than Tags, because Tags already names the order-level field, even
   * though both wrap the same TagsFragment.
   */
  public data class UpsellProduct(
    public val code: String?,
    public val productId: String?,
    public val name: String?,
    public val imageUrl: String?,
    public val callout: String?,
    public val calloutInProgress: String?,
    public val variants: List<Variant?>?,
    public val tags: Tags1?,
  )

  /**
   * price is a String, so any numeric use needs a parse first.
   */
  public data class Variant(
    public val code: String?,
    public val price: String?,
    public val shortName: String?,
  )

  /**
   * The fragment carries title, status, percentRaised and footer; __typename is requested
   * alongside it.
   */
  public data class StJudeDonationTracker(
    public val __typename: String,
    public val stJudeDonationTrackerFragment: StJudeDonationTrackerFragment,
  )

  /**
   * Same shape as Tags but a distinct type, so a Tags1 cannot be passed where Tags is expected;
   * share logic through tagsFragment instead.
   */
  public data class Tags1(
    public val __typename: String,
    public val tagsFragment: TagsFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f9c4623e00eb1fa11bcf1f8f5ce4701acaf44ca300ad18990f2a3ea43ce976be"

    // tagsFragment is defined once but spread twice, at order level and per product, and each
    // spread is parsed into its own wrapper class.
    public val OPERATION_DOCUMENT: String
      get() = "query UpsellForOrder(${'$'}storeId: String!, ${'$'}cartId: String!) { upsellForOrder(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { upsellType title headerTitle subTitle donationDescriptionMd donationDescriptionBreakdownMd description descriptionMd callout calloutInProgress negativeCallout tags { __typename ...tagsFragment } componentImagesConfig { __typename ...componentImagesConfigFragment } componentImagesConfigDescriptionMd upsellProducts { code productId name imageUrl callout calloutInProgress variants { code price shortName } tags { __typename ...tagsFragment } } stJudeDonationTracker { __typename ...stJudeDonationTrackerFragment } } }  fragment tagsFragment on CategoryTags { text style }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }  fragment stJudeDonationTrackerFragment on StJudeDonationTracker { title status percentRaised footer }"

    public const val OPERATION_NAME: String = "UpsellForOrder"
  }
}
