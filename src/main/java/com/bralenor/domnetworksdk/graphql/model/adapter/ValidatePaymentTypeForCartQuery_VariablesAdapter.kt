/*
 * Writes the variables of the payment type validation query as name and value pairs into an object
 * the caller has already opened.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ValidatePaymentTypeForCartQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter

object ValidatePaymentTypeForCartQuery_VariablesAdapter {

  /**
   * All three variables are written in every call. storeId and cartId go through the non-null
   * StringAdapter, and paymentType is encoded by PaymentType_ResponseAdapter.
   */
  fun   serializeVariables(writer: JsonWriter, value: ValidatePaymentTypeForCartQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("paymentType")
    PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentType)
  }
}
