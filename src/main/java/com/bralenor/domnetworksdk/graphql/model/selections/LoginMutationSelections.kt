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

object LoginMutationSelections {
	/**
	 * __typename is selected next to the CustomerInfoSelections spread, which applies to the
	 * "Customer" type. The spread passes the same __root list twice.
	 */
	private val __customer: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("Customer", listOf("Customer")).selections(CustomerInfoSelections.__root).build())

	private val __login: List<CompiledSelection> = listOf(CompiledField.Builder("customer", Customer.type).selections(__customer).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		// The input value is built but not kept by the argument
		mapOf("email" to CompiledArgument.Builder(Mutation.__login_loginInput).value(CompiledVariable("loginInput")).build(), "password" to CompiledVariable("password"), "rememberMe" to CompiledVariable("rememberMe"))
		Mutation.__login_recaptcha
		// There are four CompiledArgument entries, for email, password, rememberMe and recaptcha. The map
		// of email, password and rememberMe above is not counted among them.
		__root = listOf(CompiledField.Builder("login", Login.type).arguments(listOf(CompiledArgument.Builder(Mutation.__login_email).value(CompiledVariable("email")).build(), CompiledArgument.Builder(Mutation.__login_password).value(CompiledVariable("password")).build(), CompiledArgument.Builder(Mutation.__login_rememberMe).value(CompiledVariable("rememberMe")).build(), CompiledArgument.Builder(Mutation.__login_recaptcha).value(CompiledVariable("recaptcha")).build())).selections(__login).build())
	}
}
