package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d0
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.k
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.z
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInOffersMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInOffersMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OptInOffersMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersInput
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersType
import com.bralenor.domnetworksdk.graphql.model.type.OptInStatus

/**
 * Input is required: the document declares it non-null, so there is no absent or default form.
 */
data class OptInOffersMutation(
    val input: OptInOffersInput
) : z {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: g,
        customScalarAdapters: o,
        withDefaultValues: Boolean,
    ) {
        // Writes the single required input variable; the writing is delegated to the generated
        // variables adapter.
        OptInOffersMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): a<Data> = c.c(OptInOffersMutation_ResponseAdapter.Data, false)

    override fun rootField(): k = k(
            "data",
            Mutation.type,
            emptyList(),
            emptyList(),
            OptInOffersMutationSelections.__root
        )

    data class Data(
        val optInOffers: OptInOffers?
    ) : d0

    /**
     * Every field is nullable, so callers must handle any of them missing from the response.
     */
    data class OptInOffers(
        val type: OptInOffersType?,
        val email: String?,
        val smsPhone: String?,
        val status: Status?
    )

    data class Status(
        val email: OptInStatus?,
        val sms: OptInStatus?
    )

    companion object {
        /**
         * Fixed identifier sent as the operation id; it must change whenever the document text
         * below changes.
         */
        const val OPERATION_ID: String =
                "5a688f3a597b3aeaf43e4532fd31eef79ceedcd052be4651d1bcd718458773e9"

        const val OPERATION_NAME: String = "OptInOffers"

        /**
         * The dollar signs are written as templates so Kotlin keeps them literally as GraphQL
         * variable markers.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation OptInOffers(${'$'}input: OptInOffersInput!) { optInOffers(input: ${'$'}input) { type email smsPhone status { email sms } } }"
    }
}
