/*
 * Writes the variables of the bounce-back eligibility query as JSON, where the single input is
 * optional.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery
import com.bralenor.domnetworksdk.graphql.model.type.adapter.BounceBackOfferEligibilityInput_InputAdapter

object CheckBounceBackOfferEligibilityQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: CheckBounceBackOfferEligibilityQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Optional.Absent writes nothing, so the variable is left out of the request;
        // Optional.Present(null) still writes the name, with an explicit JSON null through
        // nullable().
        if (value.bounceBackOfferInput is Optional.Present) {
            writer.name("bounceBackOfferInput")
            BounceBackOfferEligibilityInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.bounceBackOfferInput)
        }
    }
}
