/*
 * Writes the optional storeId and cartId variables of a LoyaltyPointQuery, each only when it has
 * been set.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.LoyaltyPointQuery

object LoyaltyPointQuery_VariablesAdapter {

    fun serializeVariables(writer: JsonWriter, value: LoyaltyPointQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // An Optional.Absent variable is left out entirely, while Optional.Present(null) writes an
        // explicit JSON null; for example, storeId Present("12") with cartId Absent writes only
        // storeId.
        if (value.storeId is Optional.Present) {
            writer.name("storeId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
        }
        if (value.cartId is Optional.Present) {
            writer.name("cartId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
        }
    }
}
