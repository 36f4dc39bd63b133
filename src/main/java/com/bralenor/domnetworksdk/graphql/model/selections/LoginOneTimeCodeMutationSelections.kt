/*
 * Describes the loginOneTimeCode mutation for Apollo: five arguments bound to same-named
 * variables, returning a Login whose customer is read through the shared CustomerInfo fragment
 * selections. The customer and login selection lists sit above init because Kotlin runs object
 * initializers in textual order, and __root refers to both.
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
 * Holds no state beyond three read-only selection lists, built once when the object is first
 * accessed.
 */
object LoginOneTimeCodeMutationSelections {
	/**
	 * __typename is selected alongside the fragment, which applies CustomerInfoSelections.__root
	 * only when the type name is Customer, the single possible type listed.
	 */
	private val __customer: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("Customer", listOf("Customer")).selections(CustomerInfoSelections.__root).build())

	/**
	 * Unlike login and loginRefreshToken, this level also selects __typename on the Login object,
	 * after customer.
	 */
	private val __loginOneTimeCode: List<CompiledSelection> = listOf(CompiledField.Builder("customer", Customer.type).selections(__customer).build(), CompiledField.Builder("__typename", GraphQLString.type.notNull()).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		// The input value is built but not kept by the argument
		mapOf("email" to CompiledArgument.Builder(Mutation.__loginOneTimeCode_loginOneTimeCode).value(CompiledVariable("loginOneTimeCode")).build(), "oneTimeCode" to CompiledVariable("oneTimeCode"), "rememberMe" to CompiledVariable("rememberMe"), "type" to CompiledVariable("type"))
		Mutation.__loginOneTimeCode_recaptcha
		// There are five CompiledArgument entries, for email, oneTimeCode, rememberMe, type and
		// recaptcha. This map has four keys, adding type to those that login uses.
		__root = listOf(CompiledField.Builder("loginOneTimeCode", Login.type).arguments(listOf(CompiledArgument.Builder(Mutation.__loginOneTimeCode_email).value(CompiledVariable("email")).build(), CompiledArgument.Builder(Mutation.__loginOneTimeCode_oneTimeCode).value(CompiledVariable("oneTimeCode")).build(), CompiledArgument.Builder(Mutation.__loginOneTimeCode_rememberMe).value(CompiledVariable("rememberMe")).build(), CompiledArgument.Builder(Mutation.__loginOneTimeCode_type).value(CompiledVariable("type")).build(), CompiledArgument.Builder(Mutation.__loginOneTimeCode_recaptcha).value(CompiledVariable("recaptcha")).build())).selections(__loginOneTimeCode).build())
	}
}
