/*
 * Describes the signup mutation's response tree as four nested selection lists. The root field
 * signup takes input and recaptcha variables and selects a Signup value. That value's fields are a
 * Customer read through the CustomerInfo fragment selections, a claim message with three Strings,
 * an autoLogin field with its own argument, and __typename. Child lists are declared above their
 * parents because object properties initialize in source order, and each parent reads its child's
 * finished list.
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
import com.bralenor.domnetworksdk.graphql.model.type.LoginStatus
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.Signup
import com.bralenor.domnetworksdk.graphql.model.type.SignupClaimMessage

object SignupMutationSelections {
    private val __customer: List<CompiledSelection> = run {
        // __typename is wrapped by notNull() around String.
        val type0 = GraphQLString.type.notNull()
        val selections = emptyList<CompiledSelection>()
        // The fragment applies only when the response's __typename is Customer, the one possible
        // type listed.
        val possibleTypes = listOf("Customer")
        // The fragment's fields come from CustomerInfoSelections.__root, so changes to that
        // fragment change what is read for customer here.
        val selections0 = CustomerInfoSelections.__root
        listOf(
            CompiledField.Builder("__typename", type0).selections(selections).build(),
            CompiledFragment.Builder("Customer", possibleTypes).selections(selections0).build()
        )
    }

    /**
     * These are three nullable String leaves, each with an empty selection list.
     */
    private val __signupClaimMessage: List<CompiledSelection> = run {
        val type = GraphQLString.type
        val selections0 = emptyList<CompiledSelection>()
        val type1 = GraphQLString.type
        val selections1 = emptyList<CompiledSelection>()
        val type2 = GraphQLString.type
        val selections2 = emptyList<CompiledSelection>()
        listOf(
            CompiledField.Builder("title", type).selections(selections0).build(),
            CompiledField.Builder("congratulations", type1).selections(selections1).build(),
            CompiledField.Builder("enroll", type2).selections(selections2).build()
        )
    }

    private val __signup: List<CompiledSelection> = run {
        val type0 = Customer.type
        val selections0 = SignupMutationSelections.__customer
        val type1 = SignupClaimMessage.type
        val selections1 = SignupMutationSelections.__signupClaimMessage
        val type3 = LoginStatus.type
        // The argument definition is read before the argument is created.
        val args0 = listOf(CompiledArgument.Builder(Signup.__autoLogin_rememberMe).value(CompiledVariable("rememberMeOnAutoLogin")).build())
        val type4 = GraphQLString.type.notNull()
        val selections2 = emptyList<CompiledSelection>()
        // autoLogin is built with its argument but without a selections call, unlike the other
        // three fields.
        listOf(
            CompiledField.Builder("customer", type0).selections(selections0).build(),
            CompiledField.Builder("signupClaimMessage", type1).selections(selections1).build(),
            CompiledField.Builder("autoLogin", type3).arguments(args0).build(),
            CompiledField.Builder("__typename", type4).selections(selections2).build()
        )
    }

    val __root: List<CompiledSelection> = run {
        val type = Signup.type
        // Each argument definition is read before its argument is created.
        val args0 = CompiledArgument.Builder(Mutation.__signup_input).value(CompiledVariable("input")).build()
        val args1 = CompiledArgument.Builder(Mutation.__signup_recaptcha).value(CompiledVariable("recaptcha")).build()
        // Signup is nullable here, and its children are the four fields of __signup.
        listOf(CompiledField.Builder("signup", type).arguments(listOf(args0, args1)).selections(SignupMutationSelections.__signup).build())
    }
}
