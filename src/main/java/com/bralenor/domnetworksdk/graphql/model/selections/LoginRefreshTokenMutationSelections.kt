/*
 * Describes the loginRefreshToken mutation: a single root field whose refreshToken argument comes
 * from the same-named variable. It returns a Login with its customer read through the CustomerInfo
 * fragment selections.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CustomerInfoSelections
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Login
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

/**
 * loginRefreshToken has no recaptcha argument, so only one argument is looked up and __root gets a
 * single CompiledArgument.
 */
object LoginRefreshTokenMutationSelections {
	/**
	 * Same shape as the customer selection in the other login mutations: __typename plus a
	 * Customer fragment applying CustomerInfoSelections.__root.
	 */
	private val __customer: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("Customer", listOf("Customer")).selections(CustomerInfoSelections.__root).build())

	/**
	 * Only customer is selected on the Login result, with no top-level __typename, unlike
	 * loginOneTimeCode.
	 */
	private val __loginRefreshToken: List<CompiledSelection> = listOf(CompiledField.Builder("customer", Customer.type).selections(__customer).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__loginRefreshToken_refreshToken
		// Login.type and Customer.type are used without notNull, so both the result and its
		// customer may be null.
		__root = listOf(CompiledField.Builder("loginRefreshToken", Login.type).arguments(listOf(CompiledArgument.Builder(Mutation.__loginRefreshToken_refreshToken).value(CompiledVariable("refreshToken")).build())).selections(__loginRefreshToken).build())
	}
}
