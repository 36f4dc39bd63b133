package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.Braintree
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

import kotlin.reflect.l0

import org.slf4j.helpers.f

/**
 * Selections for the Braintree token query; the root field is passed the input argument declared
 * on Query.
 */
object BraintreeTokenQuerySelections {
    /**
     * The token field is wrapped by f.b, the same wrapper used on the root braintreeToken field.
     */
    private val __braintreeToken: List<a> = l0.D(
            k("token", f.b(GraphQLString.type), listOf(), listOf(), listOf())


    )

    val __root: List<a> = l0.D(
        k("braintreeToken", f.b(Braintree.type), listOf(), l0.D(
            h(Query.__braintreeToken_braintreeInput)

        ), __braintreeToken)


    )
}
