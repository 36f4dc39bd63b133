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

/**
 * loginRefreshToken has no recaptcha argument, so only one argument is looked up and __root gets a
 * single h().
 */
object LoginRefreshTokenMutationSelections {
	private val __customer: List<a> = listOf(k("__typename",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), StateHelpers.createOperation("selections", "Customer", CustomerInfoSelections.__root, listOf("Customer"), CustomerInfoSelections.__root))

	private val __loginRefreshToken: List<a> = listOf(k("customer",Customer.type,emptyList(),emptyList(),__customer))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__loginRefreshToken_refreshToken
		__root = StateHelpers.createFieldListWithCustomType(
			"loginRefreshToken", Login.type, emptyList(), listOf(h()), __loginRefreshToken)
	}
}
