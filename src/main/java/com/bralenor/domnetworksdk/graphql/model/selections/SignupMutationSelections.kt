package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CustomerInfoSelections
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LoginStatus
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.Signup
import com.bralenor.domnetworksdk.graphql.model.type.SignupClaimMessage
import org.slf4j.helpers.f

/**
 * Selections for the signup mutation, which returns a Signup object with customer, claim message
 * and autoLogin.
 */
object SignupMutationSelections {
    /**
     * __typename is selected next to the Customer fragment so the response can be matched against
     * the fragment's possible type.
     */
    private val __customer: List<a> = run {
        // __typename is wrapped by f.b around String.
        val type0 = f.b(GraphQLString.type)
        val selections = emptyList<a>()
        // The fragment applies only when __typename is Customer.
        val possibleTypes = listOf("Customer")
        val selections0 = CustomerInfoSelections.__root
        listOf(
            k("__typename", type0, emptyList(), emptyList(), selections),
            StateHelpers.createFragment("selections", "Customer", selections0, possibleTypes, selections0)
        )
    }

    /**
     * The claim message has three String fields: title, congratulations and enroll.
     */
    private val __signupClaimMessage: List<a> = run {
        val type = GraphQLString.type
        val selections0 = emptyList<a>()
        val type1 = GraphQLString.type
        val selections1 = emptyList<a>()
        val type2 = GraphQLString.type
        val selections2 = emptyList<a>()
        listOf(
            k("title", type, emptyList(), emptyList(), selections0),
            k("congratulations", type1, emptyList(), emptyList(), selections1),
            k("enroll", type2, emptyList(), emptyList(), selections2)
        )
    }

    /**
     * The Signup fields are customer, signupClaimMessage, autoLogin and __typename.
     */
    private val __signup: List<a> = run {
        val type0 = Customer.type
        val selections0 = SignupMutationSelections.__customer
        val type1 = SignupClaimMessage.type
        val selections1 = SignupMutationSelections.__signupClaimMessage
        // autoLogin is a LoginStatus that takes a rememberMe argument.
        val type3 = LoginStatus.type
        // The argument definition is read before the argument is created.
        Signup.__autoLogin_rememberMe
        val args0 = listOf(h())
        // The local names skip type2 and are not index-aligned with the field list below.
        val type4 = f.b(GraphQLString.type)
        val selections2 = emptyList<a>()
        listOf(
            k("customer", type0, emptyList(), emptyList(), selections0),
            k("signupClaimMessage", type1, emptyList(), emptyList(), selections1),
            k("autoLogin", type3, emptyList(), args0, emptyList()),
            k("__typename", type4, emptyList(), emptyList(), selections2)
        )
    }

    /**
     * The signup root field takes input and recaptcha arguments.
     */
    val __root: List<a> = run {
        val type = Signup.type
        // Each argument definition is read before its argument is created.
        Mutation.__signup_input
        val args0 = h()
        Mutation.__signup_recaptcha
        val args1 = h()
        // The Signup result uses the private signup field list above as its selections.
        StateHelpers.createFieldListWithCustomType(
            "signup",
            type,
            emptyList(),
            listOf(args0, args1),
            SignupMutationSelections.__signup
        )
    }
}
