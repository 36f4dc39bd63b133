/*
 * Declares the selection for the validatePaymentTypeForCart query: a single nullable Boolean field
 * with no sub-selections. It takes storeId, cartId and paymentType from operation variables of the
 * same names.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Query

object ValidatePaymentTypeForCartQuerySelections {
    /**
     * The field is a scalar leaf, so no selections call is attached. The three CompiledVariable
     * names must match the operation's declared variables for their values to be bound.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("validatePaymentTypeForCart", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Query.__validatePaymentTypeForCart_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__validatePaymentTypeForCart_cartId).value(CompiledVariable("cartId")).build(), CompiledArgument.Builder(Query.__validatePaymentTypeForCart_paymentType).value(CompiledVariable("paymentType")).build())).build())
}
