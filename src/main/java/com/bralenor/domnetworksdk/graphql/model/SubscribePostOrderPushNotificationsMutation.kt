/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that sends one
 * PostOrderPushSubscriptionInput and reads back a single nullable Boolean. The runtime takes the
 * operation id, name and text from the companion constants. It writes the input through the
 * generated variables adapter and parses the reply into Data with the response adapter. rootField
 * ties that reply to the selection set in SubscribePostOrderPushNotificationsMutationSelections.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SubscribePostOrderPushNotificationsMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SubscribePostOrderPushNotificationsMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SubscribePostOrderPushNotificationsMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.PostOrderPushSubscriptionInput

data class SubscribePostOrderPushNotificationsMutation(
    val input: PostOrderPushSubscriptionInput
) : com.apollographql.apollo.api.Mutation<SubscribePostOrderPushNotificationsMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "8220d2b1ff1275609ce4f227d8968b30469a3ea15295fb707ec4623f62e9829f"

        const val OPERATION_NAME: String = "SubscribePostOrderPushNotifications"

        /**
         * The backslash keeps \$input as a literal GraphQL variable rather than Kotlin
         * interpolation, so the sent text declares $input: PostOrderPushSubscriptionInput!. That
         * name has to match the key the variables adapter writes.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation SubscribePostOrderPushNotifications(\$input: PostOrderPushSubscriptionInput!) { subscribePostOrderPushNotifications(input: \$input) }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Hands this instance to the generated adapter so it can write the input field, and passes
     * withDefaultValues through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        SubscribePostOrderPushNotificationsMutation_VariablesAdapter.serializeVariables(
                            writer,
                            this,
                            customScalarAdapters,
                            withDefaultValues)
             }

    override fun adapter(): Adapter<Data> = SubscribePostOrderPushNotificationsMutation_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(type = Mutation.type, name = "data")
        .selections(selections = SubscribePostOrderPushNotificationsMutationSelections.__root)
        .build()

    /**
     * Because the field is nullable, a null result from the server arrives as null and not as
     * false.
     */
    data class Data(
        val subscribePostOrderPushNotifications: Boolean?
    ) : com.apollographql.apollo.api.Mutation.Data
}
