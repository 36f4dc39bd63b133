/*
 * Models the CartEtaMinutes query, which reads a single cart by store id and cart id and returns
 * only its id and estimated wait. Apollo writes both ids as required string variables through
 * serializeVariables. adapter() parses the reply into Data and GetCart.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CartEtaMinutesQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CartEtaMinutesQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CartEtaMinutesQuerySelections

public data class CartEtaMinutesQuery(
  public val storeId: String,
  public val cartId: String,
) : Query<CartEtaMinutesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CartEtaMinutesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CartEtaMinutesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CartEtaMinutesQuerySelections.__root)
  .build()

  /**
   * getCart is non-null, so a null cart in the reply cannot be read into this class.
   */
  public data class Data(
    public val getCart: GetCart,
  ) : Query.Data

  /**
   * estimatedWaitMinutes is a nullable String, not a number. For example, a reply value of "25"
   * stays the text "25", and the caller must parse it to get minutes.
   */
  public data class GetCart(
    public val id: String,
    public val estimatedWaitMinutes: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e7919e5cbb5bfb467225d1af58d1d5f29ca30d6d793adbfbb355699e8fae8c21"

    /**
     * Selects only id and estimatedWaitMinutes from the cart.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CartEtaMinutes(${'$'}storeId: String!, ${'$'}cartId: String!) { getCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { id estimatedWaitMinutes } }"

    public const val OPERATION_NAME: String = "CartEtaMinutes"
  }
}
