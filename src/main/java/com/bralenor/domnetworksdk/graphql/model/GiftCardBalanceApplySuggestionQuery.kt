/*
 * Defines an Apollo GraphQL query that carries a single gift-card input variable and requests a
 * suggestion for applying gift-card balances to a cart. The operation text, name and id come from
 * companion constants. The input variable is written by a separate variables adapter. Responses
 * are parsed by a response adapter into nested Data, GiftCardBalanceApplySuggestion and GiftCard
 * classes, and rootField describes the same selection tree.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.GiftCardBalanceApplySuggestionQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.GiftCardBalanceApplySuggestionQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.GiftCardBalanceApplySuggestionQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class GiftCardBalanceApplySuggestionQuery(
    val giftCardBalanceApplySuggestionInput: GiftCardBalanceApplySuggestionInput
) : com.apollographql.apollo.api.Query<GiftCardBalanceApplySuggestionQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Hands writing of the one input variable to the variables adapter, passing withDefaultValues
     * through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GiftCardBalanceApplySuggestionQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * Wraps the response adapter's Data adapter with obj() so that it reads the response as a JSON
     * object.
     */
    override fun adapter(): Adapter<Data> =
            GiftCardBalanceApplySuggestionQuery_ResponseAdapter.Data.obj()

    /**
     * Builds a root field named "data" of type Query, whose child selections come from the
     * generated selections object.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = GiftCardBalanceApplySuggestionQuerySelections.__root)
    .build()

    data class Data(
        val giftCardBalanceApplySuggestion: GiftCardBalanceApplySuggestion
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * Each field matches a name in the document's selection set, and every amount is a non-null
     * Double.
     */
    data class GiftCardBalanceApplySuggestion(
        val originalCartBalanceDue: Double,
        val remainingCartBalanceDue: Double,
        val giftCards: List<GiftCard>
    )

    data class GiftCard(
        val number: String,
        val pin: String,
        val balance: Double,
        val amountApplied: Double,
        val remainingBalance: Double
    )

    companion object {
        /**
         * The backslash before each dollar sign keeps Kotlin from treating the GraphQL variable as
         * a string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GiftCardBalanceApplySuggestion(\$giftCardBalanceApplySuggestionInput: GiftCardBalanceApplySuggestionInput!) { giftCardBalanceApplySuggestion(giftCardBalanceApplySuggestionInput: \$giftCardBalanceApplySuggestionInput) { originalCartBalanceDue remainingCartBalanceDue giftCards { number pin balance amountApplied remainingBalance } } }"

        /**
         * The value that id() returns for this operation.
         */
        const val OPERATION_ID: String =
                "783bbc98f4f247eff2b0a37553f353519620f6cbe694c45da6c32d981a488e48"

        const val OPERATION_NAME: String = "GiftCardBalanceApplySuggestion"
    }
}
