/*
 * Declares the compiled selection tree for the term query: one nullable term object, picked by a
 * variable, from which only a non-null content string is read.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Term

/**
 * The argument takes its value from the operation variable named type when the query runs, rather
 * than from a value fixed here.
 */
object TermQuerySelections {
    /**
     * Only content is requested, and it is typed non-null even though the enclosing term field is
     * nullable.
     */
    private val __term: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", GraphQLString.type.notNull()).build()
    )

    // The "term" field takes a single argument
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("term", Term.type).arguments(listOf(CompiledArgument.Builder(Query.__term_type).value(CompiledVariable("type")).build())).selections(__term).build())
}
