package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * The single CompiledArgument passed below lines up with the one argument looked up in init; keep
 * the two counts equal if arguments change.
 */
object DeleteCardMutationSelections {
	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__deleteCard_cardId
		__root = listOf(CompiledField.Builder("deleteCard", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Mutation.__deleteCard_cardId).value(CompiledVariable("cardId")).build())).build())
	}
}
