/*
 * Describes a GraphQL query that fetches previously ordered products, grouped by category, for an
 * optional store and cart, and tells the Apollo client how to send it and decode the reply. The
 * constructor properties are the query variables: serializeVariables hands them to the variables
 * adapter, and adapter() decodes the response into the nested classes below. Those classes follow
 * the selection set in OPERATION_DOCUMENT level by level. Data holds the categories, each category
 * holds its products, and each product holds its image, selected options, side options and cooking
 * instructions. Adding or removing a field means changing the document string, these classes, the
 * adapters and the selections object together.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.PreviousOrderedProductsByCategoryQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.PreviousOrderedProductsByCategoryQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.PreviousOrderedProductsByCategoryQuerySelections

/**
 * Both variables default to Optional.Absent, which leaves them out of the request.
 * Optional.Present(null) sends an explicit null instead, so the two are not interchangeable.
 * Because this is a data class, two instances with equal variables compare equal and share a hash
 * code.
 */
public data class PreviousOrderedProductsByCategoryQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val cartId: Optional<String?> = Optional.Absent,
) : Query<PreviousOrderedProductsByCategoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the variables adapter, which reads storeId and cartId straight from
    // the constructor properties.
    PreviousOrderedProductsByCategoryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PreviousOrderedProductsByCategoryQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree rooted at "data" on the schema's Query type, with the selections object
   * supplying the fields underneath; Apollo's cache layer walks this tree when it reads and writes
   * records.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = PreviousOrderedProductsByCategoryQuerySelections.__root)
  .build()

  /**
   * Both the list and its entries are nullable, so callers must handle a null list as well as null
   * categories inside it.
   */
  public data class Data(
    public val previousOrderCategories: List<PreviousOrderCategory?>?,
  ) : Query.Data

  public data class PreviousOrderCategory(
    public val categoryName: String,
    public val products: List<Product?>?,
  )

  /**
   * Every property is nullable, so each product field needs a null check before use.
   */
  public data class Product(
    public val name: String?,
    public val sku: String?,
    public val productCode: String?,
    public val baseCode: String?,
    public val sizeCode: String?,
    public val description: String?,
    public val specialInstructions: String?,
    public val quantity: Int?,
    public val maxQuantity: Int?,
    public val tileType: String?,
    public val heroType: String?,
    public val missingItemsMessage: String?,
    public val productId: String?,
    public val productKey: String?,
    public val image: Image?,
    public val selectedOptions: List<SelectedOption?>?,
    public val selectedSideOptions: List<SelectedSideOption?>?,
    public val selectedCookingInstructions: List<SelectedCookingInstruction?>?,
  )

  public data class Image(
    public val url: String?,
    public val focalPointX: Int?,
    public val focalPointY: Int?,
    public val altText: String?,
  )

  public data class SelectedOption(
    public val optionGroup: String?,
    public val part: String?,
    public val portion: String?,
    public val value: List<Value?>?,
  )

  /**
   * Value.value is typed as Value1, and the side option values use Value2, so the numbered names
   * keep the several nested value types apart.
   */
  public data class Value(
    public val option: String?,
    public val value: Value1?,
  )

  public data class Value1(
    public val part: String?,
    public val customizations: String?,
    public val portion: String?,
    public val value: String?,
  )

  public data class SelectedSideOption(
    public val optionGroup: String?,
    public val value: List<Value2?>?,
  )

  public data class Value2(
    public val option: String?,
    public val quantity: Int?,
  )

  /**
   * Unlike the other nested types, both codes are declared non-null, so callers can read them
   * without null checks.
   */
  public data class SelectedCookingInstruction(
    public val cookingInstructionGroupCode: String,
    public val cookingInstructionCode: String,
  )

  public companion object {
    // Returned by id(). Apollo can send this id in place of the full document when persisted
    // queries are in use.
    public const val OPERATION_ID: String =
        "451eed4921fa6c8b96ee52bb7b3980131ce17d3245e30c761be04767cd21ceed"

    // Each ${'$'} writes a literal dollar sign before a variable name, because a bare $storeId
    // would be read as a Kotlin string template. The value comes from a getter rather than a
    // stored constant.
    public val OPERATION_DOCUMENT: String
      get() = "query PreviousOrderedProductsByCategory(${'$'}storeId: String, ${'$'}cartId: String) { previousOrderCategories(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { categoryName products { name sku productCode baseCode sizeCode description specialInstructions quantity maxQuantity tileType heroType missingItemsMessage productId productKey image { url focalPointX focalPointY altText } selectedOptions { optionGroup part portion value { option value { part customizations portion value } } } selectedSideOptions { optionGroup value { option quantity } } selectedCookingInstructions { cookingInstructionGroupCode cookingInstructionCode } } } }"

    public const val OPERATION_NAME: String = "PreviousOrderedProductsByCategory"
  }
}
