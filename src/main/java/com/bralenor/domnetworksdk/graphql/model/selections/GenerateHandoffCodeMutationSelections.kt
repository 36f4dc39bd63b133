package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCode
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import org.slf4j.helpers.f

/**
 * The four fields in __generateHandoffCode are listed in the order they are selected. __root nests
 * them under generateHandoffCode.
 */
object GenerateHandoffCodeMutationSelections {
	private val __generateHandoffCode: List<a> = listOf(k("requestId",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("oneTimeUseCode",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("expiresAt",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("partnerStartUrl",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__generateHandoffCode_input
		// __generateHandoffCode is declared above init, so it is already set when this runs.
		// Moving it below init would pass an unset list here.
		__root = StateHelpers.createFieldListWithCustomType(
			"generateHandoffCode", HandoffCode.type, emptyList(), listOf(h()), __generateHandoffCode)
	}
}
