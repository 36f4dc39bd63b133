package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean

/**
 * The mutation returns only a boolean, so no nested fields are selected.
 */
@Suppress("UnnecessaryVariable", "unused")
object SubscribePostOrderPushNotificationsMutationSelections {
        

    /**
     * The single argument entry comes from the input argument declared on Mutation; the empty last
     * list means no sub-fields.
     */
    val __root: List<a> = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithLists(
                    "subscribePostOrderPushNotifications",
        GraphQLBoolean.type,
        emptyList(),
        listOf(
            com.bralenor.domnetworksdk.graphql.model.type.Mutation.__subscribePostOrderPushNotifications_input.let { com.apollographql.apollo.api.h() },
        ),
                emptyList()
            )
    }
