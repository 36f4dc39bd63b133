package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The single h() passed below lines up with the one argument looked up in init; keep the two
 * counts equal if arguments change.
 */
object DeleteCardMutationSelections {
	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__deleteCard_cardId
		__root = StateHelpers.createFieldListWithLists(
			"deleteCard", GraphQLBoolean.type, emptyList(), listOf(h()), emptyList())
	}
}
