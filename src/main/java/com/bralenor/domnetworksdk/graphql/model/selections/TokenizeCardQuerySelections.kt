package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Header
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplate
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplateDetail
import org.slf4j.helpers.f

/**
 * Selection sets for the paymentTokenizeTemplate query. Nested lists are declared before the lists
 * that embed them, because each val is read while this object initialises.
 */
object TokenizeCardQuerySelections {
    /**
     * Key and value pairs picked under each entry of the request's headers field.
     */
    private val __headers: List<a> = listOf(
        k("key", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("value", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields picked under request. It must stay below __headers, which it embeds as the headers
     * sub-selection.
     */
    private val __request: List<a> = listOf(
        k("method", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("uri", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        k("headers", f.a(Header.type), emptyList(), emptyList(), __headers),
        k("body", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * Fields picked under paymentTokenizeTemplate. It must follow __request, which it uses for the
     * request field.
     */
    private val __paymentTokenizeTemplate: List<a> = listOf(
        k("tokenType", TokenType.type, emptyList(), emptyList(), emptyList()),
        k("canSave", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("enabled", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
        k("request", TokenizeTemplateDetail.type, emptyList(), emptyList(), __request)
    )

    /**
     * The root field takes its one argument from the tokenizeInput definition on Query.
     */
    val __root: List<a> = StateHelpers.createFieldListWithCustomType(
        "paymentTokenizeTemplate",
        TokenizeTemplate.type,
        emptyList(),
        // the argument's definition is read before the argument is built
        listOf(Query.__paymentTokenizeTemplate_tokenizeInput.let { h() }),
        __paymentTokenizeTemplate
    )
}
