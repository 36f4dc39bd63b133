/*
 * Defines a query that asks the server whether a payment type may be used for a given cart in a
 * given store. The three required variables, storeId, cartId and paymentType, are written by
 * serializeVariables. The reply is parsed by adapter() into Data holding one nullable Boolean.
 * There are no nested result classes, because the field returns a scalar.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ValidatePaymentTypeForCartQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ValidatePaymentTypeForCartQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ValidatePaymentTypeForCartQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

/**
 * As a data class, two instances with the same store, cart and payment type are equal.
 */
public data class ValidatePaymentTypeForCartQuery(
  public val storeId: String,
  public val cartId: String,
  public val paymentType: PaymentType,
) : Query<ValidatePaymentTypeForCartQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter reads all three properties from this instance.
    ValidatePaymentTypeForCartQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ValidatePaymentTypeForCartQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = ValidatePaymentTypeForCartQuerySelections.__root)
  .build()

  /**
   * Null when the server returns null, which is neither a confirmed yes nor a no.
   */
  public data class Data(
    public val validatePaymentTypeForCart: Boolean?,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "4e19f40d81cc639006cb68e4b086cff73872644df4c88aa306d2632c4ae6a615"

    /**
     * All three variables are non-null in the document and are passed as separate arguments with
     * matching names.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ValidatePaymentTypeForCart(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}paymentType: PaymentType!) { validatePaymentTypeForCart(storeId: ${'$'}storeId, cartId: ${'$'}cartId, paymentType: ${'$'}paymentType) }"

    public const val OPERATION_NAME: String = "ValidatePaymentTypeForCart"
  }
}
