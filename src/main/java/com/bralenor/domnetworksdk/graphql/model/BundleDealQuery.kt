/*
 * Models the BundleDeal query, which fetches a bundle for a store id and deal code. The bundle
 * carries its title and descriptions, tags, image configuration, a callout, and groups of products
 * with prices. OPERATION_DOCUMENT holds the query followed by the tagsFragment and
 * componentImagesConfigFragment definitions it spreads, and adapter() parses the reply into Data.
 * Each fragment spread surfaces as a wrapper class that pairs __typename with the fragment model.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.BundleDealQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.BundleDealQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.BundleDealQuerySelections

public data class BundleDealQuery(
  public val storeId: String,
  public val dealCode: String,
) : Query<BundleDealQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    BundleDealQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = BundleDealQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = BundleDealQuerySelections.__root)
  .build()

  /**
   * bundle is non-null, so a reply whose bundle is null cannot be read into Data instead of
   * yielding a null.
   */
  public data class Data(
    public val bundle: Bundle,
  ) : Query.Data

  public data class Bundle(
    public val title: String?,
    public val description: String?,
    public val descriptionMd: String?,
    public val tags: Tags?,
    public val componentImagesConfig: List<ComponentImagesConfig?>?,
    public val callout: String?,
    public val productGroups: List<ProductGroup?>?,
  )

  /**
   * Reads the same JSON object twice: once for __typename and once to build tagsFragment from its
   * text and style fields.
   */
  public data class Tags(
    public val __typename: String,
    public val tagsFragment: TagsFragment,
  )

  /**
   * Images for the bundle itself. Each list item may be null, and so may the whole list.
   */
  public data class ComponentImagesConfig(
    public val __typename: String,
    public val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  public data class ProductGroup(
    public val products: List<Product?>?,
  )

  /**
   * price and discountPrice are strings, so any numeric handling is left to the caller.
   */
  public data class Product(
    public val code: String?,
    public val name: String?,
    public val componentImagesConfig: List<ComponentImagesConfig1?>?,
    public val price: String?,
    public val discountPrice: String?,
    public val callout: String?,
    public val calloutInProgress: String?,
  )

  /**
   * Has the same fields as ComponentImagesConfig but is a distinct type because it sits under
   * Product. The two cannot be assigned to each other.
   */
  public data class ComponentImagesConfig1(
    public val __typename: String,
    public val componentImagesConfigFragment: ComponentImagesConfigFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3f692e6a10c50c9049c5c68d9b6cabb5f51724c6b933b87f89091b5cf6e51718"

    /**
     * The operation and fragment definitions are joined in one string.
     * componentImagesConfigFragment is spread twice but defined only once.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query BundleDeal(${'$'}storeId: String!, ${'$'}dealCode: String!) { bundle(storeId: ${'$'}storeId, dealCode: ${'$'}dealCode) { title description descriptionMd tags { __typename ...tagsFragment } componentImagesConfig { __typename ...componentImagesConfigFragment } callout productGroups { products { code name componentImagesConfig { __typename ...componentImagesConfigFragment } price discountPrice callout calloutInProgress } } } }  fragment tagsFragment on CategoryTags { text style }  fragment componentImagesConfigFragment on ComponentImageConfig { componentId componentName sm { src x y width height lockup { src x y width } } }"

    public const val OPERATION_NAME: String = "BundleDeal"
  }
}
