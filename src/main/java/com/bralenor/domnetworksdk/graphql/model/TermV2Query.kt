/*
 * Describes the termV2 GraphQL query for the Apollo Kotlin runtime, which sends one TypeOfTerms
 * value and reads back the text content of the matching terms. The generated TermV2Query adapters
 * write the variable and parse the response. rootField links the reply to TermV2QuerySelections.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.TermV2Query_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.TermV2Query_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.TermV2QuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.TypeOfTerms

data class TermV2Query(
    val type: TypeOfTerms
) : com.apollographql.apollo.api.Query<TermV2Query.Data> {
    companion object {
        const val OPERATION_ID: String = "78561e140cb3670d0967541d04d450ad80ac154e2030783c821ffe737acbdaaf"

        const val OPERATION_NAME: String = "termV2"

        /**
         * The escaped \$type stays a literal GraphQL variable. How the enum value is written for
         * it is left to TermV2Query_VariablesAdapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "query termV2(\$type: TypeOfTerms!) { termV2(type: \$type) { content } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        TermV2Query_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues)
    }

    /**
     * obj(false) wraps the generated Data adapter as an object adapter without buffering the JSON
     * reader.
     */
    override fun adapter(): Adapter<Data> = TermV2Query_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(type = Query.type, name = "data")
        .selections(selections = TermV2QuerySelections.__root)
        .build()

    /**
     * termV2 is null when the server returns no term. When it is present, its content is non-null.
     */
    data class Data(
        val termV2: TermV2?
    ) : com.apollographql.apollo.api.Query.Data

    data class TermV2(
        val content: String
    )
}
