package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LegalAndDisclosure
import org.slf4j.helpers.f

/**
 * There are no arguments and no init block, so __root is set right in its declaration.
 * __legalAndDisclosureV2 sits above it so it is set first.
 */
object LegalAndDisclosureV2QuerySelections {
	private val __legalAndDisclosureV2: List<a> = listOf(k("title",GraphQLString.type,emptyList(),emptyList(),emptyList()), k("content",GraphQLString.type,emptyList(),emptyList(),emptyList()), k("position",GraphQLInt.type,emptyList(),emptyList(),emptyList()))

	public val __root: List<a> = listOf(k("legalAndDisclosureV2",f.b(f.a(LegalAndDisclosure.type)),emptyList(),emptyList(),__legalAndDisclosureV2)
)
}
