/*
 * Declares, as Apollo compiled selections, the fields read by the legal-and-disclosure query: a
 * non-null list of LegalAndDisclosure objects, each with a nullable title, content and position.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LegalAndDisclosure

object LegalAndDisclosureQuerySelections {
    /**
     * Declared before __root because object properties initialize in order and __root reads this
     * list; if the two were swapped, __root would capture null.
     */
    private val __legalAndDisclosure: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("content", GraphQLString.type).build(),
        CompiledField.Builder("position", GraphQLInt.type).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("legalAndDisclosure", LegalAndDisclosure.type.list().notNull()).selections(__legalAndDisclosure).build()
    )
}
