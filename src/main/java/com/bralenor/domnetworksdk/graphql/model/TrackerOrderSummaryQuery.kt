/*
 * Defines a query keyed by one required actionTrack string that returns an order summary with
 * order number, store id, pricing and products broken into parts and ingredients.
 * serializeVariables writes actionTrack, and adapter() parses the reply into Data. The nested
 * classes OrderSummary, Pricing, Product, Part and Ingredient follow the selection in
 * OPERATION_DOCUMENT level by level. Many fields are non-null, so a parsed summary always holds
 * orderNumber, storeId, paymentTotal and each product's code, quantity and three prices.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.TrackerOrderSummaryQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.TrackerOrderSummaryQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.TrackerOrderSummaryQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.PortionQuantity

public data class TrackerOrderSummaryQuery(
  public val actionTrack: String,
) : Query<TrackerOrderSummaryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    TrackerOrderSummaryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = TrackerOrderSummaryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = TrackerOrderSummaryQuerySelections.__root)
  .build()

  /**
   * orderSummary is non-null, so a parsed Data always carries a summary object.
   */
  public data class Data(
    public val orderSummary: OrderSummary,
  ) : Query.Data

  /**
   * code and portionQuantity are always present; only name may be null.
   */
  public data class Ingredient(
    public val code: String,
    public val name: String?,
    public val portionQuantity: PortionQuantity,
  )

  /**
   * products is a non-null list of non-null entries, so it can be iterated without null checks,
   * though it may be empty.
   */
  public data class OrderSummary(
    public val orderNumber: String,
    public val pricing: Pricing,
    public val storeId: String,
    public val products: List<Product>,
  )

  /**
   * The fully qualified name is needed because this nested class is also called Part and would
   * otherwise shadow the schema type of the same name.
   */
  public data class Part(
    public val productPart: com.bralenor.domnetworksdk.graphql.model.type.Part,
    public val label: String?,
    public val description: String?,
    public val ingredients: List<Ingredient>,
  )

  /**
   * Only paymentTotal is guaranteed. adjustment, net, tax and tip may each be null, so any sum
   * over them must treat null explicitly instead of as zero.
   */
  public data class Pricing(
    public val adjustment: Double?,
    public val net: Double?,
    public val paymentTotal: Double,
    public val tax: Double?,
    public val tip: Double?,
  )

  /**
   * quantity arrives as a String, so arithmetic on it needs a parse first. price, finalPrice and
   * priceAfterCoupons are always present. parts may be null and may also hold null entries.
   */
  public data class Product(
    public val id: String?,
    public val code: String,
    public val quantity: String,
    public val name: String?,
    public val variantName: String?,
    public val instructions: String?,
    public val price: Double,
    public val finalPrice: Double,
    public val priceAfterCoupons: Double,
    public val image: String?,
    public val parts: List<Part?>?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "27bae544dc3d80f415ae9b6e01f0f57faa441c55b28ffdaaf9b35ede4202c744"

    public val OPERATION_DOCUMENT: String
      get() = "query TrackerOrderSummary(${'$'}actionTrack: String!) { orderSummary(actionTrack: ${'$'}actionTrack) { orderNumber pricing { adjustment net paymentTotal tax tip } storeId products { id code quantity name variantName instructions price finalPrice priceAfterCoupons image parts { productPart label description ingredients { code name portionQuantity } } } } }"

    public const val OPERATION_NAME: String = "TrackerOrderSummary"
  }
}
