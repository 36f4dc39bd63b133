/*
 * Describes a GraphQL mutation that sends one required OptInOffersInput and reads back an
 * optInOffers object: its type, email, SMS phone and per-channel opt-in status. serializeVariables
 * hands the whole instance to the generated variables adapter, which writes input as $input.
 * adapter() parses the reply into Data and its nested OptInOffers and Status. Because this is a
 * data class over input, two mutations with equal input are equal and hash alike.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInOffersMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInOffersMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OptInOffersMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersInput
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersType
import com.bralenor.domnetworksdk.graphql.model.type.OptInStatus

/**
 * input is non-null to match the OptInOffersInput! declaration in the document, so a caller must
 * always build one.
 */
data class OptInOffersMutation(
    val input: OptInOffersInput
) : com.apollographql.apollo.api.Mutation<OptInOffersMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter receives this whole instance and reads input from it. withDefaultValues is
        // passed on unchanged.
        OptInOffersMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = OptInOffersMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
    )
    .selections(selections = OptInOffersMutationSelections.__root)
    .build()

    data class Data(
        val optInOffers: OptInOffers?
    ) : com.apollographql.apollo.api.Mutation.Data

    /**
     * Every field is nullable, so a reply that nulls any of them still parses. status is null when
     * the server returns no status object.
     */
    data class OptInOffers(
        val type: OptInOffersType?,
        val email: String?,
        val smsPhone: String?,
        val status: Status?
    )

    /**
     * Keeps the opt-in state of each channel separately, so email can carry a value while sms is
     * null, or the other way round.
     */
    data class Status(
        val email: OptInStatus?,
        val sms: OptInStatus?
    )

    companion object {
        const val OPERATION_ID: String =
                "5a688f3a597b3aeaf43e4532fd31eef79ceedcd052be4651d1bcd718458773e9"

        const val OPERATION_NAME: String = "OptInOffers"

        /**
         * The $ is written as ${'$'} so that Kotlin does not read $input as string interpolation.
         * The selected fields must match OptInOffersMutationSelections and the response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation OptInOffers(${'$'}input: OptInOffersInput!) { optInOffers(input: ${'$'}input) { type email smsPhone status { email sms } } }"
    }
}
