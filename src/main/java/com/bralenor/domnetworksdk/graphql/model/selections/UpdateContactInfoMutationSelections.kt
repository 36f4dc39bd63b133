package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.CustomerInfoSelections
import com.bralenor.domnetworksdk.graphql.model.type.Customer
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import org.slf4j.helpers.f

/**
 * Selection sets for the updateContactInfo mutation.
 */
object UpdateContactInfoMutationSelections {
    /**
     * __typename is picked next to the Customer fragment, so the fragment's fields apply when the
     * returned type is Customer. The fragment is given CustomerInfoSelections.__root as its
     * selection set.
     */
    private val __updateContactInfo: List<a> = listOf(
        k("__typename", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        CustomerInfoSelections.__root.let { selections ->
            StateHelpers.createFragment("selections", "Customer", selections, listOf("Customer"), selections)
        }
    )

    /**
     * Two arguments, recaptcha and updateContactInfoInput, are built in that order from their
     * Mutation definitions.
     */
    val __root: List<a> = StateHelpers.createFieldListWithCustomType(
        "updateContactInfo",
        Customer.type,
        emptyList(),
        // each argument's definition is read before the argument is built
        listOf(
            Mutation.__updateContactInfo_recaptcha.let { h() },
            Mutation.__updateContactInfo_updateContactInfoInput.let { h() }
        ),
        __updateContactInfo
    )
}
