package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CustomerInfoSelections
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Login
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import org.slf4j.helpers.f

object LoginOneTimeCodeMutationSelections {
	/**
	 * This is the same customer selection as in login and loginRefreshToken. Keep the three in
	 * step if the CustomerInfoSelections spread changes.
	 */
	private val __customer: List<a> = listOf(k("__typename",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), StateHelpers.createOperation("selections", "Customer", CustomerInfoSelections.__root, listOf("Customer"), CustomerInfoSelections.__root))

	/**
	 * Unlike login and loginRefreshToken, this selects __typename on the Login result as well as
	 * on customer.
	 */
	private val __loginOneTimeCode: List<a> = listOf(k("customer",Customer.type,emptyList(),emptyList(),__customer), k("__typename",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__loginOneTimeCode_loginOneTimeCode
		// The input value is built but not kept by the argument
		mapOf("email" to h(), "oneTimeCode" to h(), "rememberMe" to h(), "type" to h())
		Mutation.__loginOneTimeCode_recaptcha
		// There are two h() entries, matching loginOneTimeCode and recaptcha. This map has four
		// keys, adding type to those that login uses.
		__root = StateHelpers.createFieldListWithCustomType(
			"loginOneTimeCode", Login.type, emptyList(), listOf(h(), h()), __loginOneTimeCode)
	}
}
