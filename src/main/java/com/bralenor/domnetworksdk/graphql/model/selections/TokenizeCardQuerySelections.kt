/*
 * Builds the Apollo compiled selections for the payment tokenize template query: one root field
 * with one argument, and fields nested three levels below it, down to the request headers. Each
 * private list is the selection set of one object field. It is handed to its parent's builder
 * through selections(), so the lists nest from __headers up to __root. Kotlin runs object property
 * initializers from top to bottom, so every list must be declared above the list that uses it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Header
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplate
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplateDetail

object TokenizeCardQuerySelections {
    private val __headers: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", GraphQLString.type).build(),
        CompiledField.Builder("value", GraphQLString.type).build()
    )

    /**
     * The headers field uses list() without notNull(), so both the list and each Header in it may
     * be null. Each entry is read through __headers as a key and a value.
     */
    private val __request: List<CompiledSelection> = listOf(
        CompiledField.Builder("method", GraphQLString.type).build(),
        CompiledField.Builder("uri", GraphQLString.type).build(),
        CompiledField.Builder("headers", Header.type.list()).selections(__headers).build(),
        CompiledField.Builder("body", GraphQLString.type).build()
    )

    private val __paymentTokenizeTemplate: List<CompiledSelection> = listOf(
        CompiledField.Builder("tokenType", TokenType.type).build(),
        CompiledField.Builder("canSave", GraphQLBoolean.type).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type).build(),
        CompiledField.Builder("request", TokenizeTemplateDetail.type).selections(__request).build()
    )

    /**
     * The argument takes the operation variable named input, not tokenizeInput, so the query must
     * declare its variable under that name.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("paymentTokenizeTemplate", TokenizeTemplate.type).arguments(// the argument's definition is read before the argument is built
        listOf(CompiledArgument.Builder(Query.__paymentTokenizeTemplate_tokenizeInput).value(CompiledVariable("input")).build())).selections(__paymentTokenizeTemplate).build())
}
