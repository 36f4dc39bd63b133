/*
 * Describes the subscribePostOrderPushNotifications mutation as one field that returns a nullable
 * GraphQLBoolean and selects nothing below it. Its only argument, declared on Mutation, is bound
 * by name to the operation variable input.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

@Suppress("UnnecessaryVariable", "unused")
object SubscribePostOrderPushNotificationsMutationSelections {
        

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("subscribePostOrderPushNotifications", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Mutation.__subscribePostOrderPushNotifications_input).value(CompiledVariable("input")).build())).build())
    }
