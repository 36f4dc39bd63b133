/*
 * Describes the termV2 query: one nullable Term field whose type argument is bound to the
 * operation variable type, with content as its only selected field.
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

@Suppress("UnnecessaryVariable", "unused")
object TermV2QuerySelections {
        

    /**
     * content is the only field and is wrapped with notNull().
     */
    private val __termV2 = listOf(
            CompiledField.Builder("content", GraphQLString.type.notNull()).build(),
    )

    /**
     * Because the resolved type argument is part of the field's cache key, each term type is
     * cached separately, and a Term object that is present must carry a non-null content.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("termV2", Term.type).arguments(listOf(CompiledArgument.Builder(Query.__termV2_type).value(CompiledVariable("type")).build())).selections(__termV2).build())
    }
