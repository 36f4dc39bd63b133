/*
 * Describes a GraphQL query that sends a BraintreeInput object and gets back a token string.
 * serializeVariables writes the input, document() supplies the query text, and adapter() decodes
 * the response into Data. Both braintreeToken and its token are declared non-null, so a Data
 * instance always carries a token string.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.BraintreeTokenQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.BraintreeTokenQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.BraintreeTokenQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.BraintreeInput
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class BraintreeTokenQuery(
    val braintreeInput: BraintreeInput,
) : com.apollographql.apollo.api.Query<BraintreeTokenQuery.Data> {
    /**
     * A Data instance cannot be built without a BraintreeToken, since the field has a non-null
     * type.
     */
    data class Data(
        val braintreeToken: BraintreeToken,
    ) : com.apollographql.apollo.api.Query.Data

    data class BraintreeToken(
        val token: String,
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = BraintreeTokenQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(selections = BraintreeTokenQuerySelections.__root)
    .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Delegates writing braintreeInput to the generated variables adapter, passing
        // customScalarAdapters and withDefaultValues through unchanged.
        BraintreeTokenQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        const val OPERATION_ID: String = "7caf2b326f01acb2a42627818bedf917ff1ba0b4e85699be61f01a79c95c60a1"
        /**
         * Lower camel case here; it must stay identical to the name after query in
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "braintreeToken"

        /**
         * BraintreeInput! marks the variable as a required input object, in line with the non-null
         * constructor parameter.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query braintreeToken(${'$'}braintreeInput: BraintreeInput!) " +
                    "{ braintreeToken(braintreeInput: ${'$'}braintreeInput) { token } }"
    }
}
