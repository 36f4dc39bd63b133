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

object LoginMutationSelections {
	/**
	 * __typename is selected next to the CustomerInfoSelections spread, which applies to the
	 * "Customer" type. The spread passes the same __root list twice.
	 */
	private val __customer: List<a> = listOf(k("__typename",f.b(GraphQLString.type),emptyList(),emptyList(),emptyList()), StateHelpers.createOperation("selections", "Customer", CustomerInfoSelections.__root, listOf("Customer"), CustomerInfoSelections.__root))

	private val __login: List<a> = listOf(k("customer",Customer.type,emptyList(),emptyList(),__customer))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__login_loginInput
		// The input value is built but not kept by the argument
		mapOf("email" to h(), "password" to h(), "rememberMe" to h())
		Mutation.__login_recaptcha
		// There are two h() entries, one for loginInput and one for recaptcha. The map of email,
		// password and rememberMe above is not counted among them.
		__root = StateHelpers.createFieldListWithCustomType(
			"login", Login.type, emptyList(), listOf(h(), h()), __login)
	}
}
