/*
 * Describes a GraphQL query that loads one category, with its products and disclaimer texts, by a
 * required categoryId and an optional store, cart and deal filter. serializeVariables passes the
 * four variables to the variables adapter, and adapter() turns the reply into Data, whose Category
 * owns a list of Product entries. Each product's tags are read through the tagsFragment spread, so
 * Tags pairs the __typename with a TagsFragment that holds the fragment's fields. The document
 * string, these classes and the selections object describe the same fields and must be changed in
 * step.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ProductsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ProductsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.selections.ProductsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

/**
 * categoryId is required and has no default, while the other three default to Optional.Absent and
 * are left out unless set. For example, ProductsQuery("c1") sends only categoryId; passing storeId
 * = Optional.Present("s1") adds storeId as well.
 */
public data class ProductsQuery(
  public val categoryId: String,
  public val storeId: Optional<String?> = Optional.Absent,
  public val cartId: Optional<String?> = Optional.Absent,
  public val dealFilter: Optional<DealFilterInput?> = Optional.Absent,
) : Query<ProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ProductsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ProductsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = ProductsQuerySelections.__root)
  .build()

  /**
   * category is nullable, so callers must check it before reading products.
   */
  public data class Data(
    public val category: Category?,
  ) : Query.Data

  /**
   * products is a non-null list of non-null entries, so it can be iterated without null checks.
   * disclaimerDescriptions may be null as a whole, but its entries are non-null.
   */
  public data class Category(
    public val id: String,
    public val name: String?,
    public val products: List<Product>,
    public val disclaimerDescriptions: List<DisclaimerDescription>?,
  )

  public data class DisclaimerDescription(
    public val id: String?,
    public val descriptionMarkdown: String?,
  )

  public data class DisclaimerIcon(
    public val id: String?,
  )

  public data class OptIn(
    public val type: String?,
    public val heading: String?,
    public val yes: String?,
    public val no: String?,
  )

  /**
   * Ten fields are declared non-null: description, productType, code, price, id, path, image,
   * isPopular, name and maxQuantity. The others, such as quantity and cartProductId, may be null.
   */
  public data class Product(
    public val description: String,
    public val productType: String,
    public val code: String,
    public val price: Double,
    public val size: String?,
    public val id: String,
    public val path: String,
    public val image: String,
    public val isPopular: Boolean,
    public val name: String,
    public val maxQuantity: Int,
    public val quantity: Int?,
    public val cartProductId: String?,
    public val isBuildYourOwn: Boolean?,
    public val tileType: String?,
    public val optIn: OptIn?,
    public val tags: Tags?,
    public val upChargePriceLabel: String?,
    public val disclaimerIcons: List<DisclaimerIcon>?,
    public val cals: String?,
    public val servings: String?,
  )

  /**
   * The document selects __typename next to the ...tagsFragment spread, and both are kept here.
   * tagsFragment carries the text and style fields of the CategoryTags fragment.
   */
  public data class Tags(
    public val __typename: String,
    public val tagsFragment: TagsFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "2c12760ab61e4d56fc14d35c86d09eede9e79faf87adcae4960cb951f2b7b8e7"

    /**
     * The tagsFragment definition is appended after the operation so that the spread inside
     * products.tags resolves. Without it the document would reference an undefined fragment.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query Products(${'$'}categoryId: String!, ${'$'}storeId: String, ${'$'}cartId: String, ${'$'}dealFilter: DealFilterInput) { category(cartId: ${'$'}cartId, storeId: ${'$'}storeId, categoryId: ${'$'}categoryId, dealFilter: ${'$'}dealFilter) { id name products { description productType code price size id path image isPopular name maxQuantity quantity cartProductId isBuildYourOwn tileType optIn { type heading yes no } tags { __typename ...tagsFragment } upChargePriceLabel disclaimerIcons { id } cals servings } disclaimerDescriptions { id descriptionMarkdown } } }  fragment tagsFragment on CategoryTags { text style }"

    public const val OPERATION_NAME: String = "Products"
  }
}
