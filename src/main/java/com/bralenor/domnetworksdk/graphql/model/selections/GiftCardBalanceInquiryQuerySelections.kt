/*
 * Describes the giftCardBalanceInquiry query: one root field with two arguments,
 * giftCardInquiryInput and recaptcha, each bound to the same-named operation variable. It returns
 * an overall status and a list of per-card results. Unlike the apply-suggestion query, the root
 * GiftCardBalance field and the giftCards list are nullable.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GiftCard
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalance
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object GiftCardBalanceInquiryQuerySelections {
	/**
	 * Per-card shape: number, pin, balance and a per-card status, all required. This status is a
	 * separate field from the top-level status.
	 */
	private val __giftCards: List<CompiledSelection> = listOf(CompiledField.Builder("number", GraphQLString.type.notNull()).build(), CompiledField.Builder("pin", GraphQLString.type.notNull()).build(), CompiledField.Builder("balance", GraphQLFloat.type.notNull()).build(), CompiledField.Builder("status", GraphQLString.type.notNull()).build())

	/**
	 * giftCards is notNull().list(), so cards inside the list cannot be null, but the list itself
	 * may be null. Status at this level is required.
	 */
	private val __giftCardBalanceInquiry: List<CompiledSelection> = listOf(CompiledField.Builder("status", GraphQLString.type.notNull()).build(), CompiledField.Builder("giftCards", GiftCard.type.notNull().list()).selections(__giftCards).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		Query.__giftCardBalanceInquiry_giftCardInquiryInput
		Query.__giftCardBalanceInquiry_recaptcha
		// There are two CompiledArgument entries, one per argument: giftCardInquiryInput and
		// recaptcha. Both lookups must run before this call, because __root is assigned only here.
		__root = listOf(CompiledField.Builder("giftCardBalanceInquiry", GiftCardBalance.type).arguments(listOf(CompiledArgument.Builder(Query.__giftCardBalanceInquiry_giftCardInquiryInput).value(CompiledVariable("giftCardInquiryInput")).build(), CompiledArgument.Builder(Query.__giftCardBalanceInquiry_recaptcha).value(CompiledVariable("recaptcha")).build())).selections(__giftCardBalanceInquiry).build())
	}
}
