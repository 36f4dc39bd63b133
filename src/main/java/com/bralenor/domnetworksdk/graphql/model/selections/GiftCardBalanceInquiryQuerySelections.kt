package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GiftCard
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalance
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import org.slf4j.helpers.f

/**
 * The giftCards selection here has status instead of the amountApplied and remainingBalance fields
 * used by the apply-suggestion selection.
 */
object GiftCardBalanceInquiryQuerySelections {
	private val __giftCards: List<a> = listOf(k("number",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("pin",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("balance",f.b(GraphQLFloat.type),emptyList(),emptyList(),emptyList()), k("status",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()))

	private val __giftCardBalanceInquiry: List<a> = listOf(k("status",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), k("giftCards",f.a(f.b(GiftCard.type)),emptyList(),emptyList(),__giftCards))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Query.__giftCardBalanceInquiry_giftCardInquiryInput
		Query.__giftCardBalanceInquiry_recaptcha
		// There are two h() entries, one per argument: giftCardInquiryInput and recaptcha. Both
		// lookups must run before this call, because __root is assigned only here.
		__root = StateHelpers.createFieldListWithCustomType(
			"giftCardBalanceInquiry", GiftCardBalance.type, emptyList(), listOf(h(), h()), __giftCardBalanceInquiry)
	}
}
