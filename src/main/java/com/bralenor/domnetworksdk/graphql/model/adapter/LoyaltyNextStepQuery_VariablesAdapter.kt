/*
 * Writes the cartId, couponCode and storeId variables of a LoyaltyNextStepQuery as JSON name/value
 * pairs, in that order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.LoyaltyNextStepQuery

object LoyaltyNextStepQuery_VariablesAdapter {

    /**
     * StringAdapter takes non-null strings, so all three variables are written on every call; the
     * surrounding object is opened and closed by the caller.
     */
    fun serializeVariables(writer: JsonWriter, value: LoyaltyNextStepQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
        writer.name("couponCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.couponCode)
        writer.name("storeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    }
}
