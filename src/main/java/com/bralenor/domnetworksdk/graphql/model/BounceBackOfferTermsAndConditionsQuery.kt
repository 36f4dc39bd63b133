/*
 * Describes a GraphQL query that fetches the terms-and-conditions text for one bounce-back offer,
 * identified by a string ID. Apollo calls serializeVariables to write that ID into the request and
 * document() for the query text, then decodes the response through adapter() into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.BounceBackOfferTermsAndConditionsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.BounceBackOfferTermsAndConditionsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.BounceBackOfferTermsAndConditionsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class BounceBackOfferTermsAndConditionsQuery(
    val bounceBackOfferId: String,
) : com.apollographql.apollo.api.Query<BounceBackOfferTermsAndConditionsQuery.Data> {
    /**
     * Nullable at two levels: the response may hold no offer object, or an object whose
     * termsAndConditions is null.
     */
    data class Data(
        val bounceBackOfferTermsAndConditions: BounceBackOfferTermsAndConditions?,
    ) : com.apollographql.apollo.api.Query.Data

    data class BounceBackOfferTermsAndConditions(
        val termsAndConditions: String?,
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The false argument to obj selects the unbuffered variant of the object adapter.
     */
    override fun adapter(): Adapter<Data> = BounceBackOfferTermsAndConditionsQuery_ResponseAdapter.Data.obj(false)

    /**
     * Describes the response root as a field named data of the schema's Query type, with the
     * generated selection set beneath it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = BounceBackOfferTermsAndConditionsQuerySelections.__root)
    .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        BounceBackOfferTermsAndConditionsQuery_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }

    companion object {
        const val OPERATION_ID: String = "2821e969ce3ac5d38f5f65174088bf1bf23973aaf047f934d62bc3071c4109c1"
        const val OPERATION_NAME: String = "BounceBackOfferTermsAndConditions"

        /**
         * ${'$'} emits a literal dollar sign, so the text reads $bounceBackOfferId rather than a
         * Kotlin template; the getter rebuilds the string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query BounceBackOfferTermsAndConditions(${'$'}bounceBackOfferId: String!) " +
                    "{ bounceBackOfferTermsAndConditions(bounceBackOfferId: ${'$'}bounceBackOfferId) { termsAndConditions } }"
    }
}
