/*
 * Defines a GraphQL query for a customer's loyalty point balances and a cart-related offer,
 * optionally scoped by store id and cart id. The reply nests from Data through LoyaltyPoints,
 * Cart, Product and ImageBase, with each level nullable. The operation is named LoyaltyPoint but
 * selects the loyaltyPoints field, so Data uses the field name. Variables go through the variables
 * adapter and parsing goes through adapter().
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyPointQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyPointQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LoyaltyPointQuerySelections

/**
 * Both variables default to Optional.Absent, so LoyaltyPointQuery() sends neither of them.
 */
public data class LoyaltyPointQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val cartId: Optional<String?> = Optional.Absent,
) : Query<LoyaltyPointQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes storeId and cartId only when they are Present.
    LoyaltyPointQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parsing descends through every nesting level and stops wherever it meets a null object.
   */
  override fun adapter(): Adapter<Data> = LoyaltyPointQuery_ResponseAdapter.Data.obj()

  /**
   * Query root "data". The selections must mirror the nested cart, product and imageBase structure
   * in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = LoyaltyPointQuerySelections.__root)
  .build()

  public data class Data(
    public val loyaltyPoints: LoyaltyPoints?,
  ) : Query.Data

  /**
   * The two balances are nullable Ints, so a missing balance is null, not 0. cart holds the nested
   * offer.
   */
  public data class LoyaltyPoints(
    public val pendingPointBalance: Int?,
    public val vestedPointBalance: Int?,
    public val title: String?,
    public val message: String?,
    public val congratsText: String?,
    public val cart: Cart?,
  )

  public data class Cart(
    public val title: String?,
    public val description: String?,
    public val product: Product?,
  )

  /**
   * points is a String, unlike the Int balances above, so it cannot be summed with them without
   * parsing.
   */
  public data class Product(
    public val name: String?,
    public val variant: String?,
    public val points: String?,
    public val imageBase: ImageBase?,
  )

  /**
   * focalPointX and focalPointY are nullable Ints that come with the image url. The code does not
   * fix their range.
   */
  public data class ImageBase(
    public val url: String?,
    public val focalPointX: Int?,
    public val focalPointY: Int?,
  )

  public companion object {
    /**
     * Fixed string returned by id(), kept apart from OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "af09c21db481ae5c599d727f1d65975bc35ca26567bec1f5a4085352e83716ac"

    /**
     * The string nests four selection levels that match the four data classes above.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LoyaltyPoint(${'$'}storeId: String, ${'$'}cartId: String) { loyaltyPoints(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { pendingPointBalance vestedPointBalance title message congratsText cart { title description product { name variant points imageBase { url focalPointX focalPointY } } } } }"

    public const val OPERATION_NAME: String = "LoyaltyPoint"
  }
}
