package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d0
import com.apollographql.apollo.api.j0
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.k
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.adapter.GiftCardBalanceApplySuggestionQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.GiftCardBalanceApplySuggestionQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.GiftCardBalanceApplySuggestionQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class GiftCardBalanceApplySuggestionQuery(
    val giftCardBalanceApplySuggestionInput: GiftCardBalanceApplySuggestionInput
) : j0 {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Variable writing is delegated to the generated adapter, so any new input field must also be
     * handled there.
     */
    override fun serializeVariables(writer: g, customScalarAdapters: o, withDefaultValues: Boolean) {
        GiftCardBalanceApplySuggestionQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun adapter(): a<Data> =
            c.c(GiftCardBalanceApplySuggestionQuery_ResponseAdapter.Data, false)

    fun rootField(): k = k(
            "data",
            Query.type,
            emptyList(),
            emptyList(),
            GiftCardBalanceApplySuggestionQuerySelections.__root
    )

    /**
     * Holds a single non-null field, matching the one top-level selection in the document.
     */
    data class Data(
        val giftCardBalanceApplySuggestion: GiftCardBalanceApplySuggestion
    ) : d0

    data class GiftCardBalanceApplySuggestion(
        val originalCartBalanceDue: Double,
        val remainingCartBalanceDue: Double,
        val giftCards: List<GiftCard>
    )

    /**
     * The card number and pin come back in every response, because the document selects them.
     */
    data class GiftCard(
        val number: String,
        val pin: String,
        val balance: Double,
        val amountApplied: Double,
        val remainingBalance: Double
    )

    companion object {
        /**
         * The variable is declared non-null with "!", so the input must always be supplied. The
         * selected field names must match the properties of Data, GiftCardBalanceApplySuggestion
         * and GiftCard.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GiftCardBalanceApplySuggestion(\$giftCardBalanceApplySuggestionInput: GiftCardBalanceApplySuggestionInput!) { giftCardBalanceApplySuggestion(giftCardBalanceApplySuggestionInput: \$giftCardBalanceApplySuggestionInput) { originalCartBalanceDue remainingCartBalanceDue giftCards { number pin balance amountApplied remainingBalance } } }"

        /**
         * Kept beside the document text. Editing the query string without updating this
         * 64-character value leaves the two out of step.
         */
        const val OPERATION_ID: String =
                "783bbc98f4f247eff2b0a37553f353519620f6cbe694c45da6c32d981a488e48"

        const val OPERATION_NAME: String = "GiftCardBalanceApplySuggestion"
    }
}
