/*
 * Builds the updateContactInfo mutation: a nullable Customer root field that takes recaptcha and
 * updateContactInfoInput. Its selection set is __typename plus the fields of the CustomerInfo
 * fragment. __updateContactInfo is declared first because __root reads it while the object
 * initializes.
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
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object UpdateContactInfoMutationSelections {
    /**
     * __typename is picked beside the fragment so that the response's concrete type can be matched
     * against the fragment's Customer type condition. The fragment's own fields are taken as they
     * stand from CustomerInfoSelections.__root.
     */
    private val __updateContactInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CustomerInfoSelections.__root.let { selections ->
            CompiledFragment.Builder("Customer", listOf("Customer")).selections(selections).build()
        }
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("updateContactInfo", Customer.type).arguments(// each argument's definition is read before the argument is built
        listOf(
            CompiledArgument.Builder(Mutation.__updateContactInfo_recaptcha).value(CompiledVariable("recaptcha")).build(),
            CompiledArgument.Builder(Mutation.__updateContactInfo_updateContactInfoInput).value(CompiledVariable("updateContactInfoInput")).build()
        )).selections(__updateContactInfo).build())
}
