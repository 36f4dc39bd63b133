/*
 * Defines one Apollo GraphQL mutation that sends a BounceBackOfferClaimInput and reads back the
 * claimed offer's start date, end date, promo code and email. Apollo calls serializeVariables to
 * write the input into the request, sends the operation text or its id, then parses the reply
 * through adapter() into Data. The generated adapter and selections objects do the real work; this
 * class wires them together.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ClaimBounceBackOfferMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ClaimBounceBackOfferMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ClaimBounceBackOfferMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferClaimInput
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

data class ClaimBounceBackOfferMutation(
    val bouceBackOfferClaimInput: BounceBackOfferClaimInput
) : com.apollographql.apollo.api.Mutation<ClaimBounceBackOfferMutation.Data> {

    data class ClaimBounceBackOffer(
        val startDate: String,
        val endDate: String,
        val promoCode: String,
        val email: String
    )

    /**
     * The offer field is nullable, so a reply where it is null yields Data with null instead of a
     * parse failure; callers must check it.
     */
    data class Data(
        val claimBounceBackOffer: ClaimBounceBackOffer?
    ) : com.apollographql.apollo.api.Mutation.Data

    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ClaimBounceBackOfferMutation_ResponseAdapter.Data.obj(false)

    /**
     * Roots the response tree at "data" of type Mutation, using the generated selections for its
     * shape.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
        .selections(selections = ClaimBounceBackOfferMutationSelections.__root)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ClaimBounceBackOfferMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        const val OPERATION_ID: String = "1ca6dc66fdbd0c0e2fae4bf682ca99aaececb2ee874b3308a4b7a7ddc17bdb02"
        const val OPERATION_NAME: String = "ClaimBounceBackOffer"
        val OPERATION_DOCUMENT: String
            get() = "mutation ClaimBounceBackOffer(\$bouceBackOfferClaimInput: BounceBackOfferClaimInput!) { claimBounceBackOffer(bounceBackOfferClaimInput: \$bouceBackOfferClaimInput) { startDate endDate promoCode email } }"
    }
}
