package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestion
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionOutput
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import org.slf4j.helpers.f

/**
 * Three levels nest here: giftCards inside giftCardBalanceApplySuggestion inside __root. Each
 * inner list must be declared before the list that uses it.
 */
object GiftCardBalanceApplySuggestionQuerySelections {
	private val __giftCards: List<a> = listOf(k("number",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("pin",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("balance",f.b(GraphQLFloat.type),emptyList(),emptyList(),emptyList()), k("amountApplied",f.b(GraphQLFloat.type),emptyList(),emptyList(),emptyList()), k("remainingBalance",f.b(GraphQLFloat.type),emptyList(),emptyList(),emptyList()))

	/**
	 * giftCards wraps GiftCardBalanceApplySuggestion.type three times, while the scalar fields
	 * wrap theirs once. Keep that nesting when editing this field.
	 */
	private val __giftCardBalanceApplySuggestion: List<a> = listOf(k("originalCartBalanceDue",f.b(GraphQLFloat.type),emptyList(),emptyList(),emptyList()), k("remainingCartBalanceDue",f.b(GraphQLFloat.type),emptyList(),emptyList(),emptyList()), k("giftCards",f.b(f.a(f.b(GiftCardBalanceApplySuggestion.type))),emptyList(),emptyList(),__giftCards))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Query.__giftCardBalanceApplySuggestion_giftCardBalanceApplySuggestionInput
		// This file builds __root directly with k, unlike its neighbours that use StateHelpers.
		// The single h() matches the one argument looked up above.
		__root = listOf(k("giftCardBalanceApplySuggestion",f.b(GiftCardBalanceApplySuggestionOutput.type),emptyList(),listOf(h()),__giftCardBalanceApplySuggestion))
	}
}
