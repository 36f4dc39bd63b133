/*
 * Describes, as a compiled Apollo selection tree, the braintreeToken query: one non-null Braintree
 * object reached through the braintreeInput variable, from which only the token string is
 * selected.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Braintree
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object BraintreeTokenQuerySelections {
    /**
     * The token field is wrapped by notNull(), the same wrapper used on the root braintreeToken field.
     */
    private val __braintreeToken: List<CompiledSelection> = listOf(
            CompiledField.Builder("token", GraphQLString.type.notNull()).build()


    )

    /**
     * Must stay below __braintreeToken, since Kotlin initialises object properties in textual
     * order and moving it up would make it capture null; the argument's value comes from the
     * variable named braintreeInput.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("braintreeToken", Braintree.type.notNull()).arguments(listOf(
            CompiledArgument.Builder(Query.__braintreeToken_braintreeInput).value(CompiledVariable("braintreeInput")).build()

        )).selections(__braintreeToken).build()


    )
}
