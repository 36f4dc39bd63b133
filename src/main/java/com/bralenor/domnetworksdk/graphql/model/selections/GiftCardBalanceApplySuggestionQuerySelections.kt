/*
 * Describes the giftCardBalanceApplySuggestion query: one root field fed by a single input
 * variable. It returns the cart balance due before and after applying gift cards, plus one entry
 * per card. Every field, including the root and the list, is declared non-null, and the per-card
 * selection is declared ahead of its parent so it is initialized before use.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestion
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionOutput
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object GiftCardBalanceApplySuggestionQuerySelections {
	/**
	 * Per-card shape: the strings number and pin, plus the floats balance, amountApplied and
	 * remainingBalance. All five fields are required.
	 */
	private val __giftCards: List<CompiledSelection> = listOf(CompiledField.Builder("number", GraphQLString.type.notNull()).build(), CompiledField.Builder("pin", GraphQLString.type.notNull()).build(), CompiledField.Builder("balance", GraphQLFloat.type.notNull()).build(), CompiledField.Builder("amountApplied", GraphQLFloat.type.notNull()).build(), CompiledField.Builder("remainingBalance", GraphQLFloat.type.notNull()).build())

	/**
	 * giftCards is notNull().list().notNull(), so both the list and each element are non-null. An
	 * empty list fits this type, but a null list or a null card does not.
	 */
	private val __giftCardBalanceApplySuggestion: List<CompiledSelection> = listOf(CompiledField.Builder("originalCartBalanceDue", GraphQLFloat.type.notNull()).build(), CompiledField.Builder("remainingCartBalanceDue", GraphQLFloat.type.notNull()).build(), CompiledField.Builder("giftCards", GiftCardBalanceApplySuggestion.type.notNull().list().notNull()).selections(__giftCards).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		// The single CompiledArgument matches the one argument looked up above.
		__root = listOf(CompiledField.Builder("giftCardBalanceApplySuggestion", GiftCardBalanceApplySuggestionOutput.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__giftCardBalanceApplySuggestion_giftCardBalanceApplySuggestionInput).value(CompiledVariable("giftCardBalanceApplySuggestionInput")).build())).selections(__giftCardBalanceApplySuggestion).build())
	}
}
