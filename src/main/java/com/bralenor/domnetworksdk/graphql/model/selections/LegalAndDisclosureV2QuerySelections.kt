/*
 * Describes the argument-free legalAndDisclosureV2 query: a required list of LegalAndDisclosure
 * entries, each selecting a title, content and an integer position.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LegalAndDisclosure

object LegalAndDisclosureV2QuerySelections {
	private val __legalAndDisclosureV2: List<CompiledSelection> = listOf(CompiledField.Builder("title", GraphQLString.type).build(), CompiledField.Builder("content", GraphQLString.type).build(), CompiledField.Builder("position", GraphQLInt.type).build())

	/**
	 * With no arguments to look up there is no init block, so __root is built directly.
	 * list().notNull() allows null elements but not a null list.
	 */
	public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("legalAndDisclosureV2", LegalAndDisclosure.type.list().notNull()).selections(__legalAndDisclosureV2).build()
)
}
